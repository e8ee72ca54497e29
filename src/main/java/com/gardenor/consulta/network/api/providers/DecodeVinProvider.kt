/*
 * Creates the DecodeVinApi proxy once, at construction, and hands out unexecuted Calls that decode
 * a VIN into a ResultProgressBarJson.
 */
package com.gardenor.consulta.network.api.providers

import android.app.Activity
import com.gardenor.consulta.network.api.ApiRoutes
import com.gardenor.consulta.network.api.models.ResultProgressBarJson
import com.gardenor.consulta.network.api.routes.DecodeVinApi
import retrofit2.Call

class DecodeVinProvider(val activity: Activity) {

    private var decodeVinApi: DecodeVinApi? = null

    init {
        val api = ApiRoutes(activity)
        decodeVinApi = api.getDecodeVin()
    }

    /**
     * The VIN is passed to DecodeVinApi unchanged, and a new Call is created on each invocation.
     */
    fun getDecodeVin(vin: String): Call<ResultProgressBarJson?>? {
        return decodeVinApi?.getDecodeVin(vin)
    }
}
