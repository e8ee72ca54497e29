package com.gardenor.consulta.network.api.routes

import com.gardenor.consulta.network.api.models.ResultProgressBarJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 *Interfaz de Retrofit2 para Gestionar el acceso a los servicios
 * de NHTSA
 */
interface DecodeVinApi {
    /**
     * The VIN travels as one URL-encoded path segment, with no trailing slash.
     */
    @GET("nhtsa/decodevin/{vin}")
    fun getDecodeVin(@Path("vin") vin: String): Call<ResultProgressBarJson?>
}
