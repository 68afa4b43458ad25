/*
 * Names one message in a host chat room to hide; toString labels it Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class HideMessageParam(val hostChatRoomId: String, val messageId: String) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId, messageId=$messageId)"
}
