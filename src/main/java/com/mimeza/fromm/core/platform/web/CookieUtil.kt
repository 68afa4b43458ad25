package com.mimeza.fromm.core.platform.web

import android.webkit.CookieManager

/** Cookies the app hands to its WebViews before a page loads. */
object CookieUtil {
    /** Sets each "name=value; ..." cookie for url, then writes them out so the first request sends them. */
    fun setupCookies(url: String, cookies: List<String>) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookieManager.setCookie(url, it.trim()) }
        cookieManager.flush()
    }
}
