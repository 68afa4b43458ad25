package com.mimeza.fromm.domain.chat.usecases

data class HostChatRoomParam(
    val hostChatRoomId: String,
) {
    /**
     * Prints as Param(...) with the id exactly as given.
     */
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId)"
}
