/*
 * Declares Retrofit GET routes for price lookups that narrow step by step: brands, then models for
 * a brand, then years for a brand and model, then a price for all three, each parsed into an
 * Autoprecio.
 */
package com.gardenor.consulta.network.api.routes

import com.gardenor.consulta.network.api.models.Autoprecio
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 *Interfaz de Retrofit2 para Gestionar el acceso a los servicios
 * de Autoprecio
 */
interface AutoprecioApi {
    @GET("autoprecio/consulta/price/{marcas}/{modelos}/{years}/")
    fun getConsultaPrice(
        @Path("marcas") marcas: String,
        @Path("modelos") modelos: String,
        @Path("years") years: String
    ): Call<Autoprecio>

    @GET("autoprecio/consulta/marcas/")
    fun getConsultaMarcas(): Call<Autoprecio>

    @GET("autoprecio/consulta/modelos/{marcas}/")
    fun getConsultaModelos(@Path("marcas") marcas: String): Call<Autoprecio>

    @GET("autoprecio/consulta/year/{marcas}/{modelos}/")
    fun getConsultaYears(
        @Path("marcas") marcas: String,
        @Path("modelos") modelos: String
    ): Call<Autoprecio>
}
