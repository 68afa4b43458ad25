/*
 * Holds one hostChatRoomId; toString prints it under the label Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class HostChatRoomIdParam(
    val hostChatRoomId: String
) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId)"
}
