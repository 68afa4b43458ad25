/*
 * Assembles a Retrofit instance on a fresh OkHttpClient whose connect, read and write timeouts all
 * take OkHttp's default connect value. The given interceptors are added in list order, and a Moshi
 * converter handles Kotlin classes and dates. buildApiService then creates the service interface
 * from it.
 */
package com.mimeza.fromm.data.datasource.network.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

object RetrofitFactory {
    inline fun <reified T> buildApiService(baseUrl: String, interceptors: List<Interceptor>): T {
        return create(baseUrl, interceptors).create(T::class.java)
    }

    fun create(baseUrl: String, interceptors: List<Interceptor>): Retrofit {
        // OkHttp's default timeout, in milliseconds
        val timeoutMillis = OkHttpClient().connectTimeoutMillis
        val client = OkHttpClient.Builder().apply {
            connectTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            readTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            writeTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            interceptors.forEach {
                addInterceptor(it)
            }
        }.build()

        // Dates go through EmptyTolerantDateJsonAdapter, so an empty date string decodes to null.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, EmptyTolerantDateJsonAdapter().nullSafe())
            .build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.baseUrl") ?: baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
