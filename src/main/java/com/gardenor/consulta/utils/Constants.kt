/*
 * Three mutable, nullable process-wide slots, all null until something assigns them.
 */
package com.gardenor.consulta.utils

import android.os.Bundle

/**
 * Answers kept between screens.
 */
object Constants {
    var RESPONSE_GARDENOR: String? = null
    var RESPONSE_AUTOPRECIO: Bundle? = null
    var RESPONSE_MARCAS: String? = null
}
