/*
 * Event that carries the URL a stream connection attempt has started on.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

data class OnConnectionStarted(val url: String) : RootEncoderEvent
