/*
 * Host chat room and the new show-only-my-mention value to store.
 */
package com.mimeza.fromm.domain.chat.usecases

data class UpdateChatRoomShowOnlyMyMentionParam(
    val hostChatRoomId: String,
    val showOnlyMyMention: Boolean
) {
    override fun toString(): String =
        "Param(hostChatRoomId=$hostChatRoomId, showOnlyMyMention=$showOnlyMyMention)"
}
