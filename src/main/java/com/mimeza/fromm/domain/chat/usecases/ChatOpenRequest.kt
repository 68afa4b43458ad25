/*
 * Carries a host room id and nullable before and after dates as a ChatUseCaseBase.
 */
package com.mimeza.fromm.domain.chat.usecases

import java.util.Date

data class ChatOpenRequest(
    val hostChatRoomId: String,
    val before: Date?,
    val after: Date?,
) : ChatUseCaseBase() {

    override fun toString(): String = "Open(hostChatRoomId=$hostChatRoomId, before=$before, after=$after)"
}
