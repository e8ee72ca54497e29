/*
 * Holds one JSON reply, a result string and a success flag, mapped by Gson.
 */
package com.gardenor.consulta.network.api.models

import com.google.gson.annotations.SerializedName

data class Autoprecio (
    @SerializedName ("result")
    var result: String,
    @SerializedName("success")
    var success: Boolean
)
