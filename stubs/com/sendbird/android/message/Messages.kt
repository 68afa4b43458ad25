/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves (see stubs/stubs/chat/ChatServer.kt,
 * the in-memory chat service it talks to): messages as a channel hands them out.
 */
package com.sendbird.android.message

import com.sendbird.android.user.Sender

abstract class BaseMessage(
    val messageId: Long,
    val channelUrl: String,
    val message: String,
    val createdAt: Long,
    val sender: Sender?,
    val data: String = "",
    val errorCode: Int = 0,
    val isSilent: Boolean = false,
)

class UserMessage(messageId: Long, channelUrl: String, message: String, createdAt: Long, sender: Sender?) :
    BaseMessage(messageId, channelUrl, message, createdAt, sender)
