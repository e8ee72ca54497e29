/*
 * Adds an Accept header asking for JSON to each outgoing request before passing it on down the
 * OkHttp chain.
 */
package com.gardenor.consulta.network.api.interceptor

import android.app.Activity
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(val activity: Activity) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so an Accept value already present is kept.
        val request = chain.request().newBuilder().addHeader(
            "Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
