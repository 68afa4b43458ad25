package com.mimeza.fromm.data.datasource.sendbird

import androidx.compose.material3.e0_2
import com.mimeza.fromm.core.environment.RegionType
import com.sendbird.android.auth.network.commands.api.AuthApi
import com.sendbird.android.internal.log.InternalLogLevel
import config.RegionConfigProvider
import g9.b_2
import app.logging.e_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine

class SendbirdService(
    private val regionConfigProvider: RegionConfigProvider
) {

    companion object {
        private const val HANDLER_ID = "channel_handler_id"
        private const val CONNECTION_HANDLER_ID = "connection_handler_id"
    }

    /**
     * Read from the provider on every access, so a region change applies at the next connect. In
     * CHINA, connect returns without touching anything.
     */
    private val isEnabled: Boolean
        get() = regionConfigProvider.region != RegionType.CHINA

    private var user: m9.a_2? = null

    private var enteredChannel: f9.c_2? = null

    inner class SendbirdConnectionHandler {

        fun onConnected(userId: String) {
            isConnectionClosed = false
        }

        fun onDisconnected(userId: String) {
        }

        fun onReconnectStarted() {
        }

        fun onReconnectSucceeded() {
        }

        fun onReconnectFailed() {
            isConnectionClosed = true
        }
    }

    inner class Handler : b_2() {

        override fun onChannelUnfrozen(channel: f9.a_2) {
            throw NullPointerException()
        }

        override fun onChannelFrozen(channel: f9.a_2) {
            throw NullPointerException()
        }

        override fun onMessageDeleted(channel: f9.a_2, msgId: Long) {
            throw NullPointerException()
        }

        override fun onChannelParticipantCountChanged(openChannels: List<f9.c_2>) {
        }

        override fun onMetaDataUpdated(channel: f9.a_2, metaDataMap: Map<String, String>) {
            throw NullPointerException()
        }

        override fun onMetaCountersUpdated(channel: f9.a_2, metaCounterMap: Map<String, Int>) {
            throw NullPointerException()
        }

        override fun onUserBanned(channel: f9.a_2, restrictedUser: p9.c_2) {
            throw NullPointerException()
        }

        override fun onUserMuted(channel: f9.a_2, restrictedUser: p9.c_2) {
            throw NullPointerException()
        }

        override fun onMessageReceived(channel: f9.a_2, message: n9.b_2) {
            throw NullPointerException()
        }
    }

    /**
     * Starts true. Only connect() and onConnected set it false, and only onReconnectFailed sets it
     * back to true.
     */
    private var isConnectionClosed: Boolean = true

    fun isConnectionClosed(): Boolean = isConnectionClosed

    init {
        // Registering the channel handler fails; the failure is ignored
        try {
            val handler = Handler()
            e_2.a("id: $HANDLER_ID, handler: $handler")
            c9.a_2.b()
            throw NullPointerException()
        } catch (e: Exception) {
        }
    }

    suspend fun connect(userId: String, authToken: String, nickname: String) {
        if (!isEnabled) return
        // Cleared before the connect attempt, so it stays false even when the attempt below
        // throws.
        isConnectionClosed = false
        val connectedUser = suspendCoroutine<Any?> {
            e_2.a("-- isInitialized=(false, false)")
            val tag = e_2.b.tag()
            e_2.c(tag, InternalLogLevel.ERROR, "SendbirdChat.init() should be called with returning true prior to connect().")
            throw RuntimeException("SendbirdChat.init() should be called with returning true prior to connect().")
        }
        e0_2.w(connectedUser)
        suspendCoroutine<Unit> {
            c9.a_2.a()
            String.format(AuthApi.USERS_USERID.publicUrl(), *arrayOf<Any?>(null))
            c9.a_2.b()
            throw NullPointerException()
        }
    }

    suspend fun enterChannel(channelUrl: String) {
        enteredChannel = suspendCoroutine<f9.c_2?> {
            c9.a_2.b()
            throw NullPointerException()
        }
    }

    /**
     * Only drops the local reference; later calls read a null enteredChannel.
     */
    suspend fun exitChannel() {
        enteredChannel = null
    }

    suspend fun sendMessage(content: String): UserMessageModel = suspendCancellableCoroutine {
        // Stays suspended: nothing resumes this continuation.
        enteredChannel
    }

    suspend fun deleteMessage(id: Long) {
    }

    suspend fun getPreviousMessages(timeStamp: Long, previousResultSize: Int, inclusive: Boolean) = suspendCancellableCoroutine<List<UserMessageModel>> {
        // Stays suspended: nothing resumes this continuation.
        enteredChannel
    }

    /**
     * Always 0, whatever channel is entered.
     */
    fun getCurrentParticipantsCount(): Int = 0

    suspend fun increaseMetaCounter(metaCounterMap: Map<String, Int>) {
    }

    suspend fun getMyMutedInfo(): MuteInfoModel = suspendCancellableCoroutine {
        // Stays suspended: nothing resumes this continuation.
        enteredChannel
    }

    suspend fun muteUser(userId: String, duration: Int) {
    }

    /**
     * Returns an empty map whatever keys are asked for.
     */
    suspend fun getCurrentChannelMetaData(keys: List<String>): Map<String, String> {
        return emptyMap()
    }

    suspend fun getCurrentChannelMetaCounter(keys: List<String>): Map<String, Int> {
        return emptyMap()
    }

    /**
     * Always reports false, after a one-second delay that can be cancelled.
     */
    suspend fun getCurrentFrozen(): Boolean {
        delay(1000)
        return false
    }

    /**
     * Callers get read-only views; writes go through the internal backing flows below.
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
     * Default MutableSharedFlow has no replay and no buffer. emit suspends until every current
     * subscriber takes the value, and values sent with no subscriber are lost.
     */
    internal val _metadata = MutableSharedFlow<Map<String, String>>()

    /**
     * Private, unlike the other backing flows, so none of the emitter classes can write
     * participant counts.
     */
    private val _participantsCount = MutableSharedFlow<Int>()

    internal val _metaCounter = MutableSharedFlow<Map<String, Int>>()

    internal val _receivedMessage = MutableSharedFlow<UserMessageModel>()

    internal val _deletedMessage = MutableSharedFlow<Long>()

    internal val _banned = MutableSharedFlow<Boolean>()

    internal val _isFrozen = MutableSharedFlow<Boolean>()

    internal val _muted = MutableSharedFlow<Boolean>()

    internal fun mapToMessageModel(message: n9.b_2): UserMessageModel = throw NullPointerException()

}
