/*
 * Names a host chat room by its id for the chat use cases.
 */
package com.mimeza.fromm.domain.chat.usecases

data class HostChatRoomParam(val hostChatRoomId: String) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId)"
}
