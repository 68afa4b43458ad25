package com.mimeza.fromm.feature.inappweb.browser

data class Completed(val hashtags: List<String>) : BrowserPage
