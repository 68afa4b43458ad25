/*
 * Connects the fan's chat to an MQTT broker and keeps the local message store in step with the
 * chat REST API. connect must run before events arrive. It fetches a token, drops the previous
 * subscriptions and connection when create is set, then connects and subscribes to one topic per
 * room, remembering those topics for the next reconnect. Incoming payloads are exposed through
 * observeMessages, while a collector started in init records in the fan preferences when the
 * connection was first lost. Most fetch and update methods touch the database only when the cached
 * user level is FAN.
 */
package com.mimeza.fromm.data.repositories.chat

import android.util.Log
import app.chat.message.ChatUser
import app.chat.message.DeletedMessage
import repositories.CommonRepository
import app.errors.ErrorLogger
import app.errors.MqttError
import app.chat.ChatService
import app.util.AppHelpers
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.mqtt.service.ChatMqttService
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.MessagesError
import com.mimeza.fromm.data.datasource.network.body.RoomMessagesError
import com.mimeza.fromm.data.datasource.network.body.UserMetaError
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import app.chat.mapper.toMessageEntity
import app.chat.mapper.toMessageRecord
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Date

class ChinaChatCoreRepositoryImpl(
    val appApiService: AppApiService,
    val fanDbDataSource: FanDbDataSource,
    val cacheDataSource: ApiCacheDataSource,
    val fanPreferenceDataSource: FanSessionPreferenceDataSource,
    val commonRepository: CommonRepository,
    val mqttService: ChatMqttService,
    val diagnosticsLogger: ErrorLogger
) : ChatService {
    /**
     * Prefixed topics from the latest connect call. A later connect with create set unsubscribes
     * exactly these before replacing them.
     */
    private var topics = listOf<String>()

    init {
        // Collects connection-lost events for the lifetime of the repository.
        CoroutineScope(Dispatchers.IO).launch {
            mqttService.connectionLost.collect(ChatDisconnectedCollector(this@ChinaChatCoreRepositoryImpl))
        }
    }

    /**
     * The chat broker's events as they arrive on the subscribed room topics (one JSON object per
     * message added or deleted in a room), each read by ChatSyncEventCollector into a ChatMessage4.
     */
    override fun observeMessages(): Flow<Any> = ChatFlowTransformer(mqttService.payload, this, 0)

    /**
     * Null means no disconnect time is recorded, which is what lets ChatDisconnectedCollector
     * store a new one.
     */
    suspend fun getChatDisconnectedTime() = fanPreferenceDataSource.getChatDisconnectedTime()


    override suspend fun connect(
        create: Boolean,
        userId: Long,
        aiProfile: ChatUser,
        topics: List<String>
    ) {

        // A response without a token fails with ChatException.ConnectionFailed before any existing
        // connection is touched.
        val getChatTokenResponse = appApiService.getMQTTChatToken()
        val token = getChatTokenResponse.data?.token
            ?: throw ChatException.ConnectionFailed

        val userUuid = (commonRepository as CommonRepositoryImpl).sessionPreferences.getUserId()
        if (create) {
            mqttService.unsubscribe(this.topics)
            // Resumes on both success and failure, so a failed disconnect does not stop the new
            // connection, and the steps below run only after a callback arrives.
            suspendCancellableCoroutine<Unit> { disconnectChat ->
                mqttService.disconnect(
                    onSuccess = {
                        disconnectChat.resume(Unit)
                    },
                    onFailure = {
                        disconnectChat.resume(Unit)
                    })

            }
        }
        // For topics ["a", "b"] this gives ["chat/a", "chat/b"]. They are stored before
        // connecting, so they are unsubscribed on the next create even if this connect fails.
        val newTopics = topics.map { "chat/$it" }
        this.topics = newTopics

        val connectFailure = runCatching {
            val deviceUuid = fanPreferenceDataSource.getDeviceUuid()
            // Joins the user id and device id with an underscore, so "u1" and "d1" give "u1_d1".
            // With isCleanSession false, the broker keeps the session under this id across
            // reconnects, so the id must stay the same for a given user and device.
            val clientId = "${userUuid}_$deviceUuid"
            mqttService.connect(
                clientId = clientId,
                username = userUuid,
                password = token,
                isCleanSession = false,
                isAutomaticReconnect = true
            )
        }.exceptionOrNull()
        // A failed connect is reported to diagnosticsLogger and rethrown to the caller, so
        // subscribe never runs.
        connectFailure?.let {
            diagnosticsLogger.handleError(
                MqttError(
                    "chat",
                    it
                )
            )
            throw it
        }


        try {
            mqttService.subscribe(this.topics)
        } catch (e: Exception) {
            diagnosticsLogger.handleError(
                MqttError(
                    "chat",
                    e
                )
            )
            // A failed subscribe is reported and logged, but does not fail the connection.
            Log.e("ChatCoreRepositoryImpl", "connect: ", e)
        }
    }


    override suspend fun fetchMessages(roomId: String, aiProfile: ChatUser, after: Long?, before: Long?
    ) {
        // Non-fan users get an early return with nothing fetched or stored, not an error.
        if (cacheDataSource.getUserLevel() != UserLevel.FAN)
            return
        // The window runs from after (when null, no lower bound is sent) to before, or to now when null,
        // both epoch milliseconds; a page holds up to 20 messages.
        val from = after?.let { AppHelpers.formatIsoUtc(Date(it)) }
        val to = AppHelpers.formatIsoUtc(before?.let { Date(it) } ?: Date())
        val size = 20
        try {
            when (
                val result =
                    appApiService.getRoomMessages(
                        roomId = roomId,
                        startAt = from,
                        endAt = to,
                        limit = size
                    )
                        .toResult(RoomMessagesError::convert)
            ) {
                is ApiResult.Failure -> {
                    // The only failure case is ignored, so a failed request leaves the store
                    // unchanged and the caller is not told.
                    when (val error = result.error) {
                        is RoomMessagesError.UnExpectedError -> {}
                    }
                }

                is ApiResult.Success -> {
                    val body = result.data!!
                    val messages = body.messages
                    // The level is checked again after the request. Messages whose entity mapping
                    // gives null are dropped before saving.
                    if (cacheDataSource.getUserLevel() == UserLevel.FAN) {
                        val localMessage = messages.mapNotNull {
                            it.toMessageRecord().toMessageEntity()
                        }
                        fanDbDataSource.saveMessages(localMessage, true)
                    }

                }
            }
        } catch (e: Exception) {
            Log.e("ChatCoreRepositoryImpl", "fetchMessages: $e", e)
        }
    }

    /**
     * The local update runs only for fans, and the server call runs whenever canSeeMessage is set.
     * Any exception inside is swallowed, and if the local update throws, the server call is
     * skipped.
     */
    override suspend fun updateLastJoinedAt(roomId: String, messageId: String, timestamp: Date, canSeeMessage: Boolean) {
        runCatching {
            if (cacheDataSource.getUserLevel() == UserLevel.FAN)
                fanDbDataSource.updateLastJoinedAt(roomId, timestamp.time)
            if (canSeeMessage) {
                appApiService.updateLastJoinedAt(roomId)
            }
        }

    }

    override fun disconnect() {
        // Unlike connect, this neither waits for the broker nor clears topics.
        mqttService.disconnect()
    }

    override suspend fun fetchDeletedMessagesByHost(roomId: String, size: Int) {
        if (cacheDataSource.getUserLevel() != UserLevel.FAN)
            return

        // With no room row or no earlier check, from is null and an empty after value is sent.
        var lastCheckAt = fanDbDataSource.getChatRoomEntity(roomId)?.lastDeletedCheckedAt
        val from = lastCheckAt?.let { AppHelpers.formatIsoUtc(Date(it)) }

        try {
            when (
                val result =
                    appApiService.getDeletedMessages(
                        hostChatRoomId = roomId,
                        after = from.orEmpty(),
                        limit = size
                    )
                        .toResult(MessagesError::convert)
            ) {
                is ApiResult.Failure -> {
                    when (val error = result.error) {
                        is MessagesError.UnExpectedError -> {}
                    }
                }

                is ApiResult.Success -> {
                    val body = result.data!!
                    for (message in body.messages) {
                        val deletedTime = message.deletedAt?.time
                        fanDbDataSource.updateDeletedMessage(
                            deletedAt = deletedTime,
                            hostChatRoomId = message.hostChatRoomId,
                            messageId = message.messageId
                        )
                    }
                    // The checkpoint moves forward only after every returned deletion has been
                    // applied, so a failure mid-loop makes the next call retry from the same
                    // point. A full page moves it to the newest returned deletion time and the
                    // next page is fetched; otherwise it uses the device clock.
                    val nextPage = body.messages.mapNotNull { it.deletedAt?.time }.maxOrNull()
                        ?.takeIf { body.messages.size >= size && it > (lastCheckAt ?: Long.MIN_VALUE) }
                    fanDbDataSource.updateLastDeletedCheckedAt(
                        roomId,
                        nextPage ?: Date().time
                    )
                    // Worked case: with size 50 and a checkpoint of 900, a full page whose newest
                    // deletion is 1000 stores 1000 and recurses from there, while a page of 30
                    // stores the current time and stops. The strict greater-than guard ends the
                    // recursion when a full page's newest time does not move past the stored
                    // checkpoint.
                    if (nextPage != null) fetchDeletedMessagesByHost(roomId, size)
                }
            }
        } catch (e: Exception) {
            // Errors are ignored.
        }
    }

    /**
     * ChatDisconnectedCollector writes the current time here, but only while no time is stored.
     * Null is accepted and passed on unchanged.
     */
    suspend fun setChatDisconnectedTime(time: Long?) {
        fanPreferenceDataSource.setChatDisconnectedTime(time)
    }

    override suspend fun fetchUsersMeta(chatRoom: String) {
        val userLevel = cacheDataSource.getUserLevel()
        // Unlike the fetch methods, a non-fan user is an error here.
        if (userLevel != UserLevel.FAN) throw ChatException.UserLevelIsNull
        // The server call is made only when some room still lacks a last-joined time.
        val missingLastJoinAt = fanDbDataSource.hasMissingLastJoinedAt()
        if (!missingLastJoinAt)
            return
        when (val result = appApiService.getAllLastJoinedAtByChatRoom().toResult(UserMetaError::convert)) {
            is ApiResult.Failure -> {
                // The failure's message becomes the thrown exception through AppExceptionFactory.
                when (val error = result.error) {
                    is UserMetaError.UnExceptedError ->
                        throw AppExceptionFactory.fromMessage(error.message)
                }
            }

            is ApiResult.Success -> {
                val body = result.data
                val datas = body?.userMetas ?: emptyList()
                // A null body counts as no entries, and entries without lastJoinedAt are skipped,
                // so those rooms keep their missing value.
                for (data in datas) {
                    data.lastJoinedAt?.let {
                        fanDbDataSource.updateLastJoinedAt(
                            data.hostChatRoomId,
                            it.time
                        )
                    }
                }
            }
        }
    }

    /**
     * ChatSyncEventCollector calls this right after the message is marked deleted. It gives a
     * single DeletedMessage, or an empty list when the row is absent or has no deletion time, and
     * in that case the room's deleted list is empty. createdAt is stored as epoch milliseconds and
     * wrapped in a Date.
     */
    internal suspend fun mapToDeletedChatMessage(
        roomId: String,
        messageId: String
    ): List<DeletedMessage> {
        val message = fanDbDataSource.getDeletedMessage(roomId, messageId)
        if (message == null || message.deletedAt == null)
            return listOf()
        return listOf(
            DeletedMessage(
                message.id,
                message.hostChatRoomId,
                Date(message.createdAt),
                null,
                message.deletedAt!!
            )
        )
    }
}
