/*
 * Bundles a ChatRoomDetail with a ChatUserLevel into one result value, printed under the label
 * Result.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.core.model.chat.ChatUserLevel

data class RoomDetailResult(
    val chatRoomDetail: ChatRoomDetail,
    val userLevel: ChatUserLevel
) {
    override fun toString() = "Result(chatRoomDetail=$chatRoomDetail, userLevel=$userLevel)"
}
