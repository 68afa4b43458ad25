/*
 * Defines one BrowserEvent subtype that carries a hashtag name string.
 */
package com.mimeza.fromm.feature.inappweb.browser

/**
 * Being a data class, two events with equal hashTagName compare equal.
 */
data class OnSearchHashtag(val hashTagName: String): BrowserEvent()
