package com.mimeza.fromm.feature.inappweb.browser

data class OpenBrowser(val url: String) : BrowserEvent()
