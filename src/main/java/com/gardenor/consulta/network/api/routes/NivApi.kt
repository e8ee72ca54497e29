package com.gardenor.consulta.network.api.routes

import com.gardenor.consulta.network.models.Niv
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

interface NivApi {
    /**
     * The NIV fills a path segment, which Retrofit URL-encodes.
     */
    @POST("gardenor/consulta/niv/{niv}/")
    fun getConsultaNiv(@Path("niv") niv: String) : Call<Niv>
}
