/*
 * Wraps AutoprecioApi so that screens get Retrofit Calls for the marcas, modelos, years and price
 * lookups. Each step takes the values chosen in the steps before it. The Calls come back
 * unexecuted, and the caller enqueues or executes them.
 */
package com.gardenor.consulta.network.api.providers

import android.app.Activity
import com.gardenor.consulta.network.api.ApiRoutes
import com.gardenor.consulta.network.api.models.Autoprecio
import com.gardenor.consulta.network.api.routes.AutoprecioApi
import retrofit2.Call

class AutoprecioProvider(val activity: Activity) {

    private var autoprecioApi: AutoprecioApi? = null

    init {
        val api = ApiRoutes(activity)
        // The AutoprecioApi proxy from getMarcas is the one that all four methods below use.
        autoprecioApi = api.getMarcas()


    }
    fun getMarcas(): Call<Autoprecio>? {
        return autoprecioApi?.getConsultaMarcas()
    }

    fun getModelos(marcas: String): Call<Autoprecio>? {
        return autoprecioApi?.getConsultaModelos(marcas)
    }

    fun getYears(marcas: String, modelos: String): Call<Autoprecio>? {
        return autoprecioApi?.getConsultaYears(marcas, modelos)
    }

    fun getPrice(marcas: String, modelos: String, years: String): Call<Autoprecio>?{
        return autoprecioApi?.getConsultaPrice(marcas, modelos, years)
    }

}
