/*
 * A ChatUseCaseBase request holding a host room id and a required base time.
 */
package com.mimeza.fromm.domain.chat.usecases

import java.util.Date

data class SnackBarRequest(
    val hostChatRoomId: String,
    val baseTime: Date,
) : ChatUseCaseBase() {

    override fun toString(): String = "Center(hostChatRoomId=$hostChatRoomId, baseTime=$baseTime)"
}
