/*
 * Builds ApiRoutes once at construction, keeps its placa and niv Retrofit interfaces, and hands
 * callers a Call for either lookup, which the caller then enqueues or executes.
 */
package com.gardenor.consulta.network.api.providers

import android.app.Activity
import com.gardenor.consulta.network.api.ApiRoutes
import com.gardenor.consulta.network.api.routes.NivApi
import com.gardenor.consulta.network.api.routes.PlacaApi
import com.gardenor.consulta.network.models.Niv
import com.gardenor.consulta.network.models.Placa
import retrofit2.Call

class GardenorProvider(val activity: Activity) {
    private var placaApi: PlacaApi? = null
    private var nivApi: NivApi?      = null

    init {
        val routes = ApiRoutes(activity)
        placaApi = routes.placa
        nivApi   = routes.niv
    }

    /**
     * Both getters return null when the matching interface is null, and the Call they return has
     * not been sent yet.
     */
    public fun getPlaca(placa: String): Call<Placa>? = placaApi?.getConsultaPlaca(placa)

    public fun getNiv(niv: String): Call<Niv>? = nivApi?.getConsultaNiv(niv)
}
