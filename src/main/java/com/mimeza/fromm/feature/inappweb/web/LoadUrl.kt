/*
 * Effect value emitted by WebViewViewModel, pairing a URL with its cookie key-values.
 */
package com.mimeza.fromm.feature.inappweb.web

import com.mimeza.fromm.core.architecture.mvi.MviMarker

data class LoadUrl(
    val url: String,
    val cookieKeyValues: List<KeyValue>
) : MviMarker
