package com.mimeza.fromm.feature.chat.component.message

/** Where a message's media proxy URL request stands. */
sealed interface ProxyState

/** The proxy URL is being requested. */
data object ProxyStateLoading : ProxyState

/** A URL to show is set. */
data object ProxyStateReady : ProxyState

/** The proxy URL could not be had. */
data object ProxyStateFailed : ProxyState
