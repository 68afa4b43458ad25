/*
 * Pairs a host chat room id with an ignoreCache flag, printed as Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class HostChatRoomCacheParam(
    val hostChatRoomId: String,
    val ignoreCache: Boolean,
) {
    override fun toString(): String =
        "Param(hostChatRoomId=" + hostChatRoomId + ", ignoreCache=" + ignoreCache + ")"
}
