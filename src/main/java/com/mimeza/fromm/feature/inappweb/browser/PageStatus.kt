package com.mimeza.fromm.feature.inappweb.browser

/** Load status of the page in the browser's WebView. */
enum class PageStatus {
    LOADING,
    LOADED,
    ERROR,
}
