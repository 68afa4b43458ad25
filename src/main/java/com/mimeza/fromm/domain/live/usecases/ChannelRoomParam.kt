/*
 * Bundles a channel and live-room id pair with a cache flag; toString prints it as "Param(...)".
 */
package com.mimeza.fromm.domain.live.usecases

data class ChannelRoomParam(val channelAndLiveRoomId: Pair<String,String>, val usingCache:Boolean) {
    override fun toString(): String = "Param(channelAndLiveRoomId=$channelAndLiveRoomId, usingCache=$usingCache)"
}
