/*
 * Wraps the Sendbird chat SDK for one user in one open channel. Suspend functions turn SDK
 * callbacks into return values or thrown exceptions. The handlers registered in init drop events
 * for any channel other than enteredChannel. For the events they keep, they launch an emitter on a
 * single-threaded scope, and the emitter writes to the mutable shared flows behind the public
 * SharedFlow properties. Call connect, then enterChannel, before any channel operation, because
 * channel() throws until a channel is entered. When the region is CHINA, connect and enterChannel
 * return early, and several reads return false or empty defaults.
 */
package com.mimeza.fromm.data.datasource.sendbird

import com.mimeza.fromm.core.environment.RegionType
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.OpenChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import region.RegionConfigProvider

class SendbirdService(
    private val regionConfigProvider: RegionConfigProvider
) {

    companion object {
        /**
         * Fixed identifiers under which init registers the two handlers with the SDK.
         */
        private const val HANDLER_ID = "channel_handler_id"
        private const val CONNECTION_HANDLER_ID = "connection_handler_id"
    }

    /**
     * Read from the provider on every access, so a region change applies to the next call.
     */
    private val isEnabled: Boolean
        get() = regionConfigProvider.region != RegionType.CHINA

    /**
     * Set by connect from the SDK's connected user; Handler matches mute and ban events against
     * its userId, so before connect none match.
     */
    private var user: User? = null

    /**
     * Set by enterChannel and cleared by exitChannel; while it is null, Handler passes no events
     * and channel() throws.
     */
    private var enteredChannel: OpenChannel? = null

    /**
     * Where the handlers' events are emitted to the flows below, off the SDK's calling thread; one at
     * a time, so they reach the flows in the order they came.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))

    inner class SendbirdConnectionHandler : ConnectionHandler {

        override fun onConnected(userId: String) {
            isConnectionClosed = false
        }

        override fun onDisconnected(userId: String) {
        }

        override fun onReconnectStarted() {
        }

        override fun onReconnectSucceeded() {
        }

        override fun onReconnectFailed() {
            isConnectionClosed = true
        }
    }

    /** Events of the entered channel only; mute and ban events only when they name this user. */
    inner class Handler : OpenChannelHandler() {

        /**
         * With no channel entered, the right side is null, so no channel's event passes.
         */
        private fun BaseChannel.isEntered() = url == enteredChannel?.url

        private fun RestrictedUser.isMe() = userId == user?.userId

        override fun onChannelUnfrozen(channel: BaseChannel) {
            // Each event is emitted from a new coroutine on scope, so the SDK callback returns at
            // once instead of waiting on collectors.
            if (channel.isEntered()) scope.launch { ChannelUnfrozenEmitter(this@SendbirdService)() }
        }

        override fun onChannelFrozen(channel: BaseChannel) {
            if (channel.isEntered()) scope.launch { ChannelFrozenEmitter(this@SendbirdService)() }
        }

        override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
            if (channel.isEntered()) scope.launch { MessageDeletedEmitter(this@SendbirdService, msgId)() }
        }

        override fun onChannelParticipantCountChanged(openChannels: List<OpenChannel>) {
            // One event can carry several channels; only the entered channel's count is emitted,
            // directly, because no emitter class writes _participantsCount.
            openChannels.firstOrNull { it.isEntered() }?.let { scope.launch { _participantsCount.emit(it.participantCount) } }
        }

        override fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {
            if (channel.isEntered()) scope.launch { MetaDataEmitter(this@SendbirdService, metaDataMap)() }
        }

        override fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
            if (channel.isEntered()) scope.launch { MetaCountersEmitter(this@SendbirdService, metaCounterMap)() }
        }

        override fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {
            // Handler handles no unban event, so banned only ever carries true.
            if (channel.isEntered() && restrictedUser.isMe()) scope.launch { UserBannedEmitter(this@SendbirdService)() }
        }

        override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
            if (channel.isEntered() && restrictedUser.isMe()) scope.launch { UserMutedEmitter(this@SendbirdService)() }
        }

        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            // Any message type is passed and mapped here, unlike getPreviousMessages, which keeps
            // only UserMessage.
            if (channel.isEntered()) scope.launch { MessageReceivedEmitter(this@SendbirdService, message)() }
        }
    }

    /**
     * Starts true. Only a successful connect() and onConnected set it false, and only
     * onReconnectFailed sets it back to true.
     */
    private var isConnectionClosed: Boolean = true

    fun isConnectionClosed(): Boolean = isConnectionClosed

    init {
        // Registered at construction, before any connect, so events are observed from the first
        // entered channel onward.
        SendbirdChat.addChannelHandler(HANDLER_ID, Handler())
        SendbirdChat.addConnectionHandler(CONNECTION_HANDLER_ID, SendbirdConnectionHandler())
    }

    /** Connects [userId] with the room's chat token and sets its nickname. In CHINA it does nothing. */
    suspend fun connect(userId: String, authToken: String, nickname: String) {
        if (!isEnabled) return
        // An SDK error is rethrown here, before the assignment, so user keeps its earlier value.
        user = suspendCancellableCoroutine { continuation ->
            SendbirdChat.connect(userId, authToken) { connected, e ->
                if (e != null) continuation.resumeWithException(e) else continuation.resume(connected)
            }
        }
        // Cleared only once the connect attempt succeeded: a failed attempt leaves no connection open.
        isConnectionClosed = false
        // If setting the nickname fails, this throws after the connection is already open, and
        // isConnectionClosed stays false.
        suspendCancellableCoroutine { continuation ->
            SendbirdChat.updateCurrentUserInfo(UserUpdateParams(nickname)) { e ->
                if (e != null) continuation.resumeWithException(e) else continuation.resume(Unit)
            }
        }
    }

    /** Enters the room's open channel. In CHINA, as connect, it does nothing: no channel is entered. */
    suspend fun enterChannel(channelUrl: String) {
        if (!isEnabled) return
        // Two nested callbacks: getChannel fetches the channel, then enter joins it.
        // enteredChannel is set only after both succeed, so Handler starts passing events only
        // then.
        enteredChannel = suspendCancellableCoroutine { continuation ->
            OpenChannel.getChannel(channelUrl) { channel, e ->
                if (e != null || channel == null) return@getChannel continuation.resumeWithException(e ?: Exception("No channel"))
                // enter reports only an exception, which is null on success.
                channel.enter { entered ->
                    if (entered != null) continuation.resumeWithException(entered) else continuation.resume(channel)
                }
            }
        }
    }

    suspend fun exitChannel() {
        // The exit result is not awaited because the callback is null; the field is cleared at
        // once, so Handler drops this channel's events from here on.
        enteredChannel?.exit(null)
        enteredChannel = null
    }

    /**
     * Shared guard for the channel methods: calling one before enterChannel, after exitChannel, or
     * in CHINA throws here.
     */
    private fun channel(): OpenChannel = enteredChannel ?: throw IllegalStateException("No channel entered")

    suspend fun sendMessage(content: String): UserMessageModel = suspendCancellableCoroutine {
        // The bound onResult of a new SendMessageResultCallback resumes this coroutine with the
        // mapped message or the error.
        channel().sendUserMessage(UserMessageCreateParams(content), SendMessageResultCallback(it, this)::onResult)
    }

    /** Deleting is the host's, through the API; a guest has nothing to delete here. */
    suspend fun deleteMessage(id: Long) {
    }

    suspend fun getPreviousMessages(timeStamp: Long, previousResultSize: Int, inclusive: Boolean) = suspendCancellableCoroutine<List<UserMessageModel>> {
        // Only previousResultSize and inclusive are set; other params keep their defaults. The
        // callback drops non-user messages, so fewer than previousResultSize may come back.
        val params = MessageListParams(previousResultSize = previousResultSize, inclusive = inclusive)
        channel().getMessagesByTimestamp(timeStamp, params, PreviousMessagesResultCallback(it, this)::onResult)
    }

    /**
     * Reads the count cached on the channel object, or 0 when none is entered; live changes come
     * through participantsCount.
     */
    fun getCurrentParticipantsCount(): Int = enteredChannel?.participantCount ?: 0

    suspend fun increaseMetaCounter(metaCounterMap: Map<String, Int>) {
        // The handler is null, so the call is not awaited and any error goes unreported.
        channel().increaseMetaCounters(metaCounterMap, null)
    }

    // In CHINA no channel is entered: it holds no mute, metadata, counters or freeze.
    suspend fun getMyMutedInfo(): MuteInfoModel = if (!isEnabled) MuteInfoModel(false, 0) else suspendCancellableCoroutine {
        channel().getMyMutedInfo(MutedInfoResultCallback(it)::onResult)
    }

    /**
     * The description argument is null; the call resumes with Unit, or fails with the SDK error.
     */
    suspend fun muteUser(userId: String, duration: Int) = suspendCancellableCoroutine { continuation ->
        channel().muteUser(userId, duration, null) { e ->
            if (e != null) continuation.resumeWithException(e) else continuation.resume(Unit)
        }
    }

    /**
     * A null map with no error resumes as an empty map.
     */
    suspend fun getCurrentChannelMetaData(keys: List<String>): Map<String, String> = if (!isEnabled) emptyMap() else suspendCancellableCoroutine { continuation ->
        channel().getMetaData(keys) { map, e -> if (e != null) continuation.resumeWithException(e) else continuation.resume(map.orEmpty()) }
    }

    suspend fun getCurrentChannelMetaCounter(keys: List<String>): Map<String, Int> = if (!isEnabled) emptyMap() else suspendCancellableCoroutine { continuation ->
        channel().getMetaCounters(keys) { map, e -> if (e != null) continuation.resumeWithException(e) else continuation.resume(map.orEmpty()) }
    }

    /**
     * The && checks left to right: in CHINA it returns false without calling channel(); elsewhere
     * it throws if no channel is entered, and otherwise reads the channel's cached flag.
     */
    suspend fun getCurrentFrozen(): Boolean = isEnabled && channel().isFrozen

    /**
     * Read-only views of the flows below; the emitter classes and Handler write to the mutable
     * ones.
     */
    val metadata: SharedFlow<Map<String, String>> get() = _metadata

    val participantsCount: SharedFlow<Int> get() = _participantsCount

    val metaCounter: SharedFlow<Map<String, Int>> get() = _metaCounter

    val banned: SharedFlow<Boolean> get() = _banned

    val isFrozen: SharedFlow<Boolean> get() = _isFrozen

    val muted: SharedFlow<Boolean> get() = _muted

    val receivedMessage: SharedFlow<UserMessageModel> get() = _receivedMessage

    val deletedMessage: SharedFlow<Long> get() = _deletedMessage

    /**
     * Default MutableSharedFlow with no replay or buffer: emit waits for every active collector,
     * and a value emitted while nothing collects is lost.
     */
    internal val _metadata = MutableSharedFlow<Map<String, String>>()

    private val _participantsCount = MutableSharedFlow<Int>()

    internal val _metaCounter = MutableSharedFlow<Map<String, Int>>()

    internal val _receivedMessage = MutableSharedFlow<UserMessageModel>()

    internal val _deletedMessage = MutableSharedFlow<Long>()

    internal val _banned = MutableSharedFlow<Boolean>()

    internal val _isFrozen = MutableSharedFlow<Boolean>()

    internal val _muted = MutableSharedFlow<Boolean>()

    /**
     * Shared by the live and history paths, so both yield the same model; sender becomes null when
     * the message has none.
     */
    internal fun mapToMessageModel(message: BaseMessage): UserMessageModel = UserMessageModel(
        message.channelUrl, message.createdAt, message.data, message.errorCode, message.isSilent, message.message,
        message.messageId, message.sender?.let { SenderModel(it.isBlockedByMe, it.nickname, it.userId) },
    )

}
