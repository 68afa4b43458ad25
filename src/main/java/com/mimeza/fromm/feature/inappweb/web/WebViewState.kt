/*
 * Web view state: loading and error flags, plus the URL and cookies that LoadUrlEvent sends out.
 */
package com.mimeza.fromm.feature.inappweb.web

import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class WebViewState(
    val showLoading: Boolean,
    val showError: Boolean,
    val url: String,
    val cookieKeyValues: List<KeyValue>
) : MviIntent
