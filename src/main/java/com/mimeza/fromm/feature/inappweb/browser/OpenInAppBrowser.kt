package com.mimeza.fromm.feature.inappweb.browser

/**
 * Carries the url to open, sent as an action and posted as an effect; equality compares the url.
 */
data class OpenInAppBrowser(val url: String) : BrowserEvent(), BrowserEffect
