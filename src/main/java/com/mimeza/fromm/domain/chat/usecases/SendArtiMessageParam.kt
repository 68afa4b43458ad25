/*
 * Carries the inputs for sending a message: a retry flag, the room and host room ids, content,
 * code and an optional emoticon item id; toString prints all of them.
 */
package com.mimeza.fromm.domain.chat.usecases

data class SendArtiMessageParam(
    val isRetry: Boolean,
    val chatRoomId: String,
    val hostChatRoomId: String,
    val content: String,
    val code: String,
    val emoticonItemId: String?
) {
    override fun toString(): String =
        "Param(isRetry=$isRetry, chatRoomId=$chatRoomId, hostChatRoomId=$hostChatRoomId, content=$content, code=$code, emoticonItemId=$emoticonItemId)"
}
