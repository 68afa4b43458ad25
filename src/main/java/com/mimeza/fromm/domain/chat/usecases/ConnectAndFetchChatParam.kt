/*
 * Wraps one host chat room ID; toString prints it under the label Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ConnectAndFetchChatParam(
    val hostChatRoomId: String
) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId)"
}
