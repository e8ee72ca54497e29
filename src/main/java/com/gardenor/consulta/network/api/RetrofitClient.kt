package com.gardenor.consulta.network.api

import android.app.Activity
import androidx.core.content.ContextCompat
import com.gardenor.consulta.network.api.interceptor.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    /**
     * Gson turns JSON bodies into the model classes. Callbacks run on the main thread, which
     * Retrofit only picks by itself on Dalvik.
     */
    fun getRetrofit(url: String, activity: Activity) : Retrofit{
        return Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient(activity))
                .callbackExecutor(ContextCompat.getMainExecutor(activity))
                .build()
    }

    /**
     * Each of connect, write and read may take up to 180 seconds.
     */
    private fun getClient(activity: Activity) : OkHttpClient{
        return OkHttpClient.Builder()
            .connectTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor(activity))
            .build()
    }
}
