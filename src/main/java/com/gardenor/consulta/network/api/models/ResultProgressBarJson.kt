/*
 * Holds a decode reply. Every field is nullable, and nhtsa and price stay as raw Gson trees.
 */
package com.gardenor.consulta.network.api.models

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ResultProgressBarJson(
    @SerializedName("success") var success: Boolean?,
    @SerializedName("nhtsa") var nhtsa: JsonObject?,
    @SerializedName("price") var price: JsonArray?
)
