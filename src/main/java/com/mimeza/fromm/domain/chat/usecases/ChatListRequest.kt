package com.mimeza.fromm.domain.chat.usecases

import java.util.Date

/**
 * The page of a room's messages before [sortDate] (now when null). [inclusive] requests load the
 * page from the server when the device holds none, and report whether older messages remain.
 */
data class OpenChatListRequest(
    val hostChatRoomId: String,
    val chatRoomId: String,
    val sortDate: Date?,
    val inclusive: Boolean,
) : MessageMeta() {
    override fun getDate(): Date? = sortDate
    override fun getTitle(): String = chatRoomId
    override fun getBody(): String = hostChatRoomId
    override fun isEnabled(): Boolean = inclusive
}

/** The messages of a room created between [after] and [before], both included. */
data class ClosedChatListRequest(
    val hostChatRoomId: String,
    val chatRoomId: String,
    val before: Date,
    val after: Date,
) : MessageMeta() {
    override fun getDate(): Date = before
    override fun getTitle(): String = chatRoomId
    override fun getBody(): String = hostChatRoomId
    override fun isEnabled(): Boolean = false
}
