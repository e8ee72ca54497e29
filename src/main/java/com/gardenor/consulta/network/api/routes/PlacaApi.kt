/*
 * Declares a Retrofit POST endpoint whose path carries the placa and whose response body becomes a
 * Placa.
 */
package com.gardenor.consulta.network.api.routes

import com.gardenor.consulta.network.models.Placa
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

interface PlacaApi {
    @POST("gardenor/consulta/placa/{placa}/")
    fun getConsultaPlaca(@Path("placa") placa: String) : Call<Placa>
}
