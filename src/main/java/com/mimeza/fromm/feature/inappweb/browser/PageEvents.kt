package com.mimeza.fromm.feature.inappweb.browser

/** The WebView started loading a page. */
data object PageStarted : BrowserEvent()

/** The WebView finished loading a page. */
data object PageFinished : BrowserEvent()

/** A load failed; only a main-frame failure turns the page into the error state. */
data class ReceivedError(
    val errorCode: Int,
    val description: String,
    val url: String,
    val isForMainFrame: Boolean,
) : BrowserEvent()

/** The error placeholder's retry: the page loads again. */
data object OnRetryClick : BrowserEvent()

/** Something the browser did failed: [message] is shown to the user. */
data class ShowError(val message: String) : BrowserEffect
