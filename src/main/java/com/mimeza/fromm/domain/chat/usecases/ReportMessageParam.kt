/*
 * Holds a message id and its host chat room id, and toString labels it Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ReportMessageParam(
    val hostChatRoomId: String,
    val messageId: String,
) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId, messageId=$messageId)"
}
