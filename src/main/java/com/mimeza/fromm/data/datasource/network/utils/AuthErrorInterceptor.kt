/*
 * Passes each request on unchanged and returns its response as is. On a 401 or 403 it also runs
 * the auth-error callback, unless the ignore pattern matches the URL.
 */
package com.mimeza.fromm.data.datasource.network.utils

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException
import java.net.HttpURLConnection

// 인증 실패 시 콜백 트리거하고 응답을 그대로 반환
internal class AuthErrorInterceptor(
    private val ignore: Regex,
    private val onAuthError: () -> Unit
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = (chain as RealInterceptorChain).request()
        val originalResponse = chain.proceed(originalRequest)

        val url = originalRequest.url.toString()
        // A match anywhere in the full URL string, query included, suppresses the callback.
        val ignoreAuthErrorCb = ignore.containsMatchIn(url)

        if((originalResponse.code == HttpURLConnection.HTTP_UNAUTHORIZED || originalResponse.code == HttpURLConnection.HTTP_FORBIDDEN) && !ignoreAuthErrorCb) {
            onAuthError()
        }

        return originalResponse
    }
}
