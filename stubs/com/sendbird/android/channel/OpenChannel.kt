/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves (see stubs/stubs/chat/ChatServer.kt,
 * the in-memory chat service it talks to): open channels. Entering one subscribes
 * the connected user to its events, which reach every handler added to SendbirdChat.
 */
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GetMyMutedInfoHandler
import com.sendbird.android.handler.MetaCounterHandler
import com.sendbird.android.handler.MetaDataHandler
import com.sendbird.android.handler.OpenChannelCallbackHandler
import com.sendbird.android.handler.OpenChannelHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.RestrictionType
import com.sendbird.android.user.Sender
import stubs.chat.ChatServer

abstract class BaseChannel(val url: String)

class OpenChannel private constructor(url: String) : BaseChannel(url) {
    private val channel get() = ChatServer.channel(url)

    val participantCount: Int get() = channel.participants.size

    val isFrozen: Boolean get() = channel.frozen

    private fun userId(): String = SendbirdChat.currentUser?.userId ?: throw SendbirdException("Connection must be made.")

    /**
     * Runs and reports synchronously on the caller's thread, whereas the SDK answers later, by
     * default on the main thread.
     */
    fun enter(handler: CompletionHandler?) {
        val failure = runCatching { ChatServer.enter(url, userId(), ::dispatch) }.exceptionOrNull()
        handler?.onResult(failure as? SendbirdException ?: failure?.let { SendbirdException(it.message) })
    }

    fun exit(handler: CompletionHandler?) {
        SendbirdChat.currentUser?.let { ChatServer.exit(url, it.userId) }
        handler?.onResult(null)
    }

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?) {
        val sent = runCatching { ChatServer.send(url, userId(), SendbirdChat.currentUser!!.nickname, params.message) }
        val failure = sent.exceptionOrNull()
        handler?.onResult(sent.getOrNull()?.let(::toMessage) as UserMessage?, failure as? SendbirdException ?: failure?.let { SendbirdException(it.message) })
    }

    /** Up to [MessageListParams.previousResultSize] messages created before [ts] (at it too when inclusive), oldest first unless reverse. */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler?) {
        // nextResultSize is ignored, so only messages before ts come back; the SDK also returns up
        // to nextResultSize messages after ts.
        val before = channel.messages.filter { it.createdAt < ts || (params.inclusive && it.createdAt == ts) }.takeLast(params.previousResultSize)
        handler?.onResult((if (params.reverse) before.reversed() else before).map(::toMessage), null)
    }

    fun getMetaData(keys: Collection<String>, handler: MetaDataHandler?) =
        handler?.onResult(channel.metaData.filterKeys { it in keys }, null)

    fun getMetaCounters(keys: Collection<String>, handler: MetaCounterHandler?) =
        handler?.onResult(channel.metaCounters.filterKeys { it in keys }, null)

    fun increaseMetaCounters(metaCounterMap: Map<String, Int>, handler: MetaCounterHandler?) {
        val updated = ChatServer.increaseMetaCounters(url, metaCounterMap)
        handler?.onResult(updated, null)
    }

    fun getMyMutedInfo(handler: GetMyMutedInfoHandler?) {
        val remaining = channel.remainingMute(userId())
        val endAt = channel.mutedUntil[userId()] ?: 0L
        handler?.onResult(remaining > 0, null, if (remaining > 0) System.currentTimeMillis() else 0L, endAt, remaining, null)
    }

    /**
     * The description is dropped, and getMyMutedInfo always reports a null description, whereas
     * the SDK keeps the description given here.
     */
    fun muteUser(userId: String, seconds: Int, description: String?, handler: CompletionHandler?) {
        if (userId() !in channel.operators) return handler?.onResult(SendbirdException("Operator only.")) ?: Unit
        ChatServer.mute(url, userId, seconds)
        handler?.onResult(null)
    }

    private fun dispatch(event: ChatServer.Event) = SendbirdChat.channelHandlers.values.forEach { handler ->
        when (event) {
            is ChatServer.Event.Received -> handler.onMessageReceived(this, toMessage(event.message))
            is ChatServer.Event.Deleted -> handler.onMessageDeleted(this, event.messageId)
            is ChatServer.Event.Frozen -> if (event.frozen) handler.onChannelFrozen(this) else handler.onChannelUnfrozen(this)
            is ChatServer.Event.MetaData -> handler.onMetaDataUpdated(this, event.values)
            is ChatServer.Event.MetaCounters -> handler.onMetaCountersUpdated(this, event.values)
            is ChatServer.Event.Muted -> handler.onUserMuted(this, RestrictedUser(event.userId, "", RestrictionType.MUTED))
            is ChatServer.Event.Banned -> handler.onUserBanned(this, RestrictedUser(event.userId, "", null))
            is ChatServer.Event.ParticipantCount -> (handler as? OpenChannelHandler)?.onChannelParticipantCountChanged(listOf(this))
        }
    }

    private fun toMessage(message: ChatServer.Message): BaseMessage =
        UserMessage(message.messageId, url, message.text, message.createdAt, Sender(message.userId, message.nickname, false))

    companion object {
        // Always succeeds and creates the channel on first use, whereas the SDK fetches the
        // channel and fails for an unknown url.
        fun getChannel(channelUrl: String, handler: OpenChannelCallbackHandler) = handler.onResult(OpenChannel(channelUrl), null)
    }
}
