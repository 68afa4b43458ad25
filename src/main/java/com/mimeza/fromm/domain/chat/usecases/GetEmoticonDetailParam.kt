/*
 * Holds a host chat room id and an emoticon pack id, and toString labels it Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class GetEmoticonDetailParam(
    val hostChatRoomId: String,
    val packId: String,
) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId, packId=$packId)"
}
