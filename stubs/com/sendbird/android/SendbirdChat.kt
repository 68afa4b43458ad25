/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves (see stubs/stubs/chat/ChatServer.kt,
 * the in-memory chat service it talks to): the SDK entry point. One client per process, as
 * with the SDK: connect a user, set its nickname, and register channel and connection handlers.
 * Handlers run on the calling thread.
 */
package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap

object SendbirdChat {
    @Volatile
    var currentUser: User? = null
        private set

    internal val channelHandlers = ConcurrentHashMap<String, BaseChannelHandler>()
    private val connectionHandlers = ConcurrentHashMap<String, ConnectionHandler>()

    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        if (userId.isBlank() || accessToken.isNullOrBlank()) {
            handler?.onConnected(null, SendbirdException("Invalid user id or access token."))
            return
        }
        val user = User(userId, currentUser?.takeIf { it.userId == userId }?.nickname.orEmpty())
        currentUser = user
        handler?.onConnected(user, null)
        connectionHandlers.values.forEach { it.onConnected(userId) }
    }

    fun updateCurrentUserInfo(params: UserUpdateParams, handler: CompletionHandler?) {
        val user = currentUser ?: return handler?.onResult(SendbirdException("Connection must be made.")) ?: Unit
        currentUser = User(user.userId, params.nickname ?: user.nickname)
        handler?.onResult(null)
    }

    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        channelHandlers[identifier] = handler
    }

    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        connectionHandlers[identifier] = handler
    }
}
