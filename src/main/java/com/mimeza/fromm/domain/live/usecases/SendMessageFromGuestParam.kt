/*
 * Everything a guest message send needs: the text, the chat policy to check it against, the sender
 * level, the target room, and recent send times in milliseconds.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.models.Guest
import live.room.model.ChatPolicy

data class SendMessageFromGuestParam(
    val content: String,
    val chatPolicy: ChatPolicy,
    val level: Guest.Level,
    val channelAndLiveRoomId: Pair<String, String>,
    // 이전 보낸 메시지 기록
    val sentMessageRecords: ArrayDeque<Long>,
) {
    override fun toString(): String =
        "Param(content=$content, chatPolicy=$chatPolicy, level=$level, " +
            "channelAndLiveRoomId=$channelAndLiveRoomId, sentMessageRecords=$sentMessageRecords)"
}
