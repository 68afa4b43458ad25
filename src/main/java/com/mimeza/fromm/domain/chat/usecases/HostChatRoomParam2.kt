/*
 * Wraps one host chat room id; toString prints it as Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class HostChatRoomParam2(
    val hostChatRoomId: String,
) {
    override fun toString(): String = "Param(hostChatRoomId=" + hostChatRoomId + ")"
}
