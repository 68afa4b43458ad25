package com.mimeza.fromm.feature.inappweb.browser

data class OpenInAppBrowser(val url: String) : BrowserEvent()
