/*
 * Wraps one WebView with JavaScript, DOM storage and a default WebChromeClient set up at
 * construction; setCookieAndLoadUrl installs cookies through CookieUtil, then loads the URL.
 */
package com.mimeza.fromm.feature.inappweb

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.mimeza.fromm.core.platform.web.CookieUtil

class WebViewContainer(context: Context) {

    val webView = WebView(context)

    init {
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
    }

    suspend fun setCookieAndLoadUrl(url: String, cookies: List<String>) {
        // A blank URL does nothing, so no cookies are set and the page stays.
        if (url.isNotBlank()) {
            CookieUtil.setupCookies(url, cookies)
            webView.clearHistory()
            webView.loadUrl(url)
        }
    }

}
