package com.gardenor.consulta.network.api

import android.app.Activity
import com.gardenor.consulta.network.api.routes.AutoprecioApi
import com.gardenor.consulta.network.api.routes.DecodeVinApi

/**
 * Every getter below builds a new Retrofit instance and HTTP client.
 */
class ApiRoutes(val activity: Activity) {

    /**
     * Retrofit requires a base URL ending in "/".
     */
    private val baseUrl = "https://app.service.example/api/"
    private val retrofit = RetrofitClient()

    fun getDecodeVin(): DecodeVinApi {
        return retrofit.getRetrofit(baseUrl, activity).create(DecodeVinApi::class.java)
    }

    /**
     * Marcas, modelos, years and km all use the same AutoprecioApi interface.
     */
    fun getMarcas(): AutoprecioApi {
        return retrofit.getRetrofit(baseUrl, activity).create(AutoprecioApi::class.java)
    }

    fun getModelos(): AutoprecioApi {
        return retrofit.getRetrofit(baseUrl, activity).create(AutoprecioApi::class.java)
    }

    fun getYears(): AutoprecioApi {
        return retrofit.getRetrofit(baseUrl, activity).create(AutoprecioApi::class.java)
    }

    fun getKm(): AutoprecioApi{
        return retrofit.getRetrofit(baseUrl, activity).create(AutoprecioApi::class.java)
    }
}
