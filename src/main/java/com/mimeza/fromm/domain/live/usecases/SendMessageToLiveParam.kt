/*
 * Holds a message's text and target room. Its hash mixes both, so a pair hash of 2 and a content
 * hash of 5 give 2 * 31 + 5 = 67.
 */
package com.mimeza.fromm.domain.live.usecases

data class SendMessageToLiveParam(
    val content: String,
    val channelAndLiveRoomId: Pair<String, String>
) {
    override fun hashCode(): Int = channelAndLiveRoomId.hashCode() * 31 + content.hashCode()

    override fun toString(): String = "Param(channelAndLiveRoomId=$channelAndLiveRoomId, content=$content)"
}
