/*
 * Groups two room ids, a base Date and a descending flag into one parameter value.
 */
package com.mimeza.fromm.domain.chat.usecases

import java.util.Date

data class MessageListParam(
    val chatRoomId: String,
    val hostChatRoomId: String,
    val baseTime: Date,
    val isDescending: Boolean
) {
    override fun toString() =
        "Param(baseTime=$baseTime, chatRoomId=$chatRoomId, hostChatRoomId=$hostChatRoomId, isDescending=$isDescending)"
}
