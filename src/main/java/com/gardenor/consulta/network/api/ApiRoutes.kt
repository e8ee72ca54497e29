/*
 * Builds Retrofit service proxies for one base URL. Every getter and property calls RetrofitClient
 * again, so each call builds a new Retrofit and OkHttp client bound to the given activity.
 * getMarcas, getModelos, getYears and getKm all return the same AutoprecioApi type. The endpoint
 * that is reached depends on the method the caller then invokes on it.
 */
package com.gardenor.consulta.network.api

import android.app.Activity
import com.gardenor.consulta.network.api.routes.AutoprecioApi
import com.gardenor.consulta.network.api.routes.DecodeVinApi
import com.gardenor.consulta.network.api.routes.NivApi
import com.gardenor.consulta.network.api.routes.PlacaApi

class ApiRoutes(val activity: Activity) {

    /**
     * Retrofit requires a base URL ending in "/". The system property "consulta.api.url" points
     * the app at another server (the API stand-in in tests and in the start).
     */
    private val baseUrl = System.getProperty("consulta.api.url") ?: "https://app.service.example/api/"
    /**
     * This helper keeps no state of its own, so one instance serves every getter below.
     */
    private val retrofit = RetrofitClient()

    fun getDecodeVin(): DecodeVinApi {
        return retrofit.getRetrofit(baseUrl, activity).create(DecodeVinApi::class.java)
    }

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

    /**
     * A custom getter with no backing field, so each read creates a new proxy instead of caching
     * one.
     */
    val placa: PlacaApi
        get() = retrofit.getRetrofit(baseUrl, activity).create(PlacaApi::class.java)

    val niv: NivApi
        get() = retrofit.getRetrofit(baseUrl, activity).create(NivApi::class.java)
}
