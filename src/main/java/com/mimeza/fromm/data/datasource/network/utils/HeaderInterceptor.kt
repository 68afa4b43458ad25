/*
 * Rebuilds every outgoing request with a User-Agent naming the app version, Android release and
 * device model. It also adds a bearer Authorization header read from TokenStorage at call time, so
 * a token set later applies to the next request.
 */
package com.mimeza.fromm.data.datasource.network.utils

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

internal class HeaderInterceptor(private val tokenStorage: TokenStorage, private val versionName: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = (chain as RealInterceptorChain).request()

        val url = original.url
            .newBuilder()
            .build()

        val request = original
            .newBuilder()
            .url(url)
            .header("User-Agent", "Fromm($versionName;android;${Build.VERSION.RELEASE};${Build.MODEL})")
            .header("Authorization", "Bearer ${tokenStorage.getAccessToken()}")
            .build()

        return chain.proceed(request)
    }
}
