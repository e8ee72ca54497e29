/*
 * Holds the reply of NivApi's lookup, which Gson fills from the named JSON fields.
 */
package com.gardenor.consulta.network.models

import com.google.gson.annotations.SerializedName

data class Niv(
    @SerializedName("result") var result: String,
    @SerializedName("success") var success: Boolean
)
