/*
 * Wraps a single channel id; toString prints it under the label Param.
 */
package com.mimeza.fromm.domain.live.usecases

data class ChannelIdParam(val channelId: String) {
    override fun toString(): String = "Param(channelId=$channelId)"
}
