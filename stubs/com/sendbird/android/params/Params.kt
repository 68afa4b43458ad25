/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves (see stubs/stubs/chat/ChatServer.kt,
 * the in-memory chat service it talks to): the request parameters.
 */
package com.sendbird.android.params

class UserMessageCreateParams(var message: String = "")

class UserUpdateParams(var nickname: String? = null)

class MessageListParams(var previousResultSize: Int = 20, var nextResultSize: Int = 0, var inclusive: Boolean = false, var reverse: Boolean = false)
