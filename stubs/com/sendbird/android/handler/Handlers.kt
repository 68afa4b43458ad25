/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves (see stubs/stubs/chat/ChatServer.kt,
 * the in-memory chat service it talks to): the result callbacks and the channel and
 * connection handlers the app implements.
 */
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

fun interface ConnectHandler { fun onConnected(user: User?, e: SendbirdException?) }

fun interface CompletionHandler { fun onResult(e: SendbirdException?) }

fun interface OpenChannelCallbackHandler { fun onResult(openChannel: OpenChannel?, e: SendbirdException?) }

fun interface UserMessageHandler { fun onResult(message: UserMessage?, e: SendbirdException?) }

fun interface BaseMessagesHandler { fun onResult(messages: List<BaseMessage>?, e: SendbirdException?) }

fun interface MetaDataHandler { fun onResult(metaDataMap: Map<String, String>?, e: SendbirdException?) }

fun interface MetaCounterHandler { fun onResult(metaCounterMap: Map<String, Int>?, e: SendbirdException?) }

fun interface GetMyMutedInfoHandler {
    fun onResult(isMuted: Boolean, description: String?, startAt: Long, endAt: Long, remainingDuration: Long, e: SendbirdException?)
}

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

/**
 * Only these events exist here; the SDK's handler also has callbacks such as onMessageUpdated,
 * which nothing here calls.
 */
abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
}

abstract class OpenChannelHandler : BaseChannelHandler() {
    open fun onChannelParticipantCountChanged(openChannels: List<OpenChannel>) {}
}
