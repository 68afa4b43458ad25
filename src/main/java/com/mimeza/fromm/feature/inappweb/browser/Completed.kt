package com.mimeza.fromm.feature.inappweb.browser

import app.feed.model.Hashtag

data class Completed(val hashtags: List<Hashtag>) : BrowserPage

/** The hashtags for the typed keyword are being looked up. */
data object Loading : BrowserPage
