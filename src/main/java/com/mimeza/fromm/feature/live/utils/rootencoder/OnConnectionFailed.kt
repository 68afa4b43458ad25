/*
 * Event that carries the reason text when a stream connection attempt fails.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

data class OnConnectionFailed(val reason: String) : RootEncoderEvent
