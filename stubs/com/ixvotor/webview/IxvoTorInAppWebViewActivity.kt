/*
 * Stand-in for the in-app message activity of the global push SDK the app names com.ixvotor, which
 * no registry serves. The SDK starts it with the message's "id" and its "html_string"; it shows
 * that HTML in a WebView that stays hidden until the page has loaded (BrowserWebViewClient mode 3).
 */
package com.ixvotor.webview

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.core.view.isVisible
import com.mimeza.fromm.fan.ui.splash.BrowserWebViewClient

class IxvoTorInAppWebViewActivity : Activity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.isVisible = false
        webView.webViewClient = BrowserWebViewClient(3, this)
        setContentView(webView)
        webView.loadDataWithBaseURL(null, intent.getStringExtra("html_string").orEmpty(), "text/html", "utf-8", null)
    }
}
