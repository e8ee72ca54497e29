package com.gardenor.consulta.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.widget.Toast

object Helpers {

    /**
     * True when the device has an active, connected network.
     */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The API sends "result" as Base64 of the JSON text; this gives that text back.
     */
    fun decodeMSG(message: String): String {
        return String(Base64.decode(message, Base64.DEFAULT), Charsets.UTF_8)
    }
}
