package session

import android.webkit.CookieManager

/** The session's cookies for [url] (the signed ones the web views were given), sent with media requests. */
fun sessionCookie(url: String): String = CookieManager.getInstance().getCookie(url).orEmpty()
