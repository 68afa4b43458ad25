/*
 * Serves chat messages for a fan session or an artist session, keeping a local copy in one of two
 * databases picked by the cached user level. Sends, reports, deletes, page fetches and reply
 * fetches go to the app's REST API. Each response becomes an ApiResult; failures turn into
 * ChatException or app exceptions, and sent or fetched messages are saved to the fan or artist
 * store. Room, interval and media reads come back from those stores as ChatMessage3. On the artist
 * path, fan nicknames come from preferences that page fetches fill in. Firestore snapshot
 * callbacks, registered at construction, write incoming, reply-updated and deleted documents into
 * the same store that the user level picks.
 */
package com.mimeza.fromm.data.repositories.chat

import android.util.Log

import com.google.firebase.Timestamp
import com.google.firebase.firestore.QueryDocumentSnapshot
import app.chat.message.asMedia
import app.chat.message.MediaProxyInfo.MediaType
import app.chat.message.MediaProxyInfo.Status
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.firebase.FirestoreSnapshotListener
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.data.datasource.network.body.DeleteChatMessageError
import com.mimeza.fromm.data.datasource.network.body.MediaProxyError
import com.mimeza.fromm.data.datasource.network.body.MessagesError
import com.mimeza.fromm.data.datasource.network.body.ReportChatMessageError
import com.mimeza.fromm.data.datasource.network.body.RoomMessagesError
import com.mimeza.fromm.data.datasource.network.body.SendRoomMessageError
import com.mimeza.fromm.data.datasource.network.body.SendRoomMessageRequest
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.datasource.network.service.AppApiService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import app.chat.LiveChatMessage
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant

import app.chat.mapper.formatIsoUtc
import app.chat.mapper.toChatMessage
import app.chat.mapper.toMessageEntity
import app.chat.mapper.toArtiMessageEntity
import app.chat.mapper.toMessageRecord
import data.firestore.toArtiMessageEntity
import data.firestore.toMessageRecord
import app.chat.message.ChatMessage3
import app.chat.message.MediaProxyInfo
import app.chat.message.TranslatedMessage
import app.chat.ChatMessageRepository
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource

/**
 * Acts both as the repository and as the Firestore snapshot listener. Both roles share
 * apiCacheDataSource.getUserLevel() to choose between fanDbDataSource and artiDbDataSource, so
 * writes and reads for one session land in the same store.
 */
class ChatMessageRepositoryImpl(
    val fanDbDataSource: FanDbDataSource,
    val artiDbDataSource: ArtiDbDataSource,
    val appApiService: AppApiService,
    val apiCacheDataSource: ApiCacheDataSource,
    private val firestoreService: FirestoreService,
    // Taken lazily: only an artist's reads and pages reach it.
    private val artiPreferenceDataSource: Lazy<ArtiPreferenceDataSource>? = null,
) : ChatMessageRepository, FirestoreSnapshotListener {

    /** A fan's nickname, which the artist's database does not keep: the one its messages came with from the room's pages. */
    private fun fanNick(userId: String) = artiPreferenceDataSource?.value?.getFanNick(userId)

    /** Host room ids of rooms fetched again after a friend was added. */
    val messageFlow = MutableSharedFlow<String>()

    /**
     * Runs after messageFlow and the constructor properties are set, so a snapshot callback
     * arriving right after registration finds them ready.
     */
    init {
        firestoreService.setFirestoreSnapshotListener(this)
    }

    /**
     * Posts a plain text message as a fan. The local copy goes to the fan store whatever the
     * cached user level is.
     */
    override suspend fun sendFanChatMessage(
        content: String,
        code: String,
        hostChatRoomId: String,
        emoticonItemId: String?,
    ): ChatMessage3 {
        // The arguments are positional: code, content, emoticon, then null for the mentioned
        // message and the thumbnail, with type "text"; runningTime is left out.
        val request = SendRoomMessageRequest(
            code,
            content,
            emoticonItemId,
            null,
            null,
            "text",
        )

        val response = appApiService.sendRoomMessage(
            roomId = hostChatRoomId,
            body = request,
        )

        // Each known server error becomes its own ChatException, so callers can tell a blocked
        // send time from a bad emoticon or mention; anything else becomes a generic app exception
        // carrying the server's message.
        when (val result = response.toResult(SendRoomMessageError::convert)) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    SendRoomMessageError.ForbiddenSendTime -> throw ChatException.ForbiddenSendTime
                    SendRoomMessageError.InvalidEmoticon -> throw ChatException.InvalidEmoticon
                    SendRoomMessageError.InvalidMentionedMessage -> throw ChatException.InvalidMentionedMessage
                    is SendRoomMessageError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                        error.message
                    )
                }
            }

            is ApiResult.Success -> {
                val sentMessage = result.data!!.message
                // The entity conversion may yield null, and then nothing is cached; the send
                // itself has already succeeded on the server.
                val message = sentMessage.toMessageRecord().toMessageEntity()
                message?.let { fanDbDataSource.saveMessages(listOf(message)) }

                // Converts from the response again rather than from the cached entity. Unlike the
                // artist send, a failed conversion throws instead of returning null.
                return sentMessage.toMessageRecord().toChatMessage() ?: throw AppExceptionFactory.fromMessage(
                    "Failed to convert message"
                )
            }
        }
    }

    /**
     * Sends any message type (text, media with thumbnail and running time, mention or emoticon).
     * Returns null when the server's message cannot be mapped to ChatMessage3.
     */
    override suspend fun sendArtiChatMessage(
        type: String,
        code: String?,
        hostChatRoomId: String,
        content: String?,
        thumbnail: String?,
        mentionedMessageId: String?,
        emoticonItemId: String?,
        runningTime: Long?,
    ): ChatMessage3? {
        // Same positional order as the fan request, with mention, thumbnail, type and runningTime
        // filled from the caller.
        val request = SendRoomMessageRequest(
            code,
            content,
            emoticonItemId,
            mentionedMessageId,
            thumbnail,
            type,
            runningTime,
        )

        val response = appApiService.sendRoomMessage(
            roomId = hostChatRoomId,
            body = request,
        )

        when (val result = response.toResult(SendRoomMessageError::convert)) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    SendRoomMessageError.ForbiddenSendTime -> throw ChatException.ForbiddenSendTime
                    SendRoomMessageError.InvalidEmoticon -> throw ChatException.InvalidEmoticon
                    SendRoomMessageError.InvalidMentionedMessage -> throw ChatException.InvalidMentionedMessage
                    is SendRoomMessageError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                        error.message
                    )
                }
            }

            is ApiResult.Success -> {
                val sentMessage = result.data!!.message
                // The sent copy is kept where the sender's rooms are read back from, as a fetched
                // page is (fetchMessagesWithMetadata): the artist's posts stay in their room.
                when (apiCacheDataSource.getUserLevel()) {
                    // A null user level is treated as a fan here, so a send made before the level
                    // is cached still leaves a local copy.
                    UserLevel.FAN, null -> sentMessage.toMessageRecord().toMessageEntity()?.let { fanDbDataSource.saveMessages(listOf(it)) }
                    else -> sentMessage.toMessageRecord().toArtiMessageEntity()?.let { artiDbDataSource.saveMessages(listOf(it)) }
                }

                // Returns the mapped message even when no entity could be cached, and null if
                // mapping fails.
                return sentMessage.toMessageRecord().toChatMessage()
            }
        }
    }

    /**
     * Called with added documents from the Firestore listener set up in init. Documents that fail
     * conversion are dropped one by one, not the whole batch.
     */
    override suspend fun onDocumentReceived(
        snapshots: List<QueryDocumentSnapshot>,
    ) {
        // With no cached user level the callback returns at once, so these snapshots are not
        // stored anywhere.
        when (apiCacheDataSource.getUserLevel() ?: return) {
            // The fan path goes through the mapper's message record, and the true flag is passed
            // to the fan store's save. The artist path converts the snapshot straight into an
            // artist entity.
            UserLevel.FAN -> fanDbDataSource.saveMessages(
                snapshots.mapNotNull { it.toMessageRecord().toMessageEntity() },
                true,
            )

            else ->
                artiDbDataSource.saveMessages(
                    snapshots.mapNotNull { it.toArtiMessageEntity() })
        }
    }

    /**
     * Uses updateMessages rather than saveMessages, so reply changes are written onto rows already
     * in the artist store.
     */
    override suspend fun onDocumentReplyUpdated(
        snapshots: List<QueryDocumentSnapshot>,
    ) {
        when (apiCacheDataSource.getUserLevel() ?: return) {
            // Reply updates are only stored for arti rooms
            UserLevel.FAN -> {
            }

            else -> artiDbDataSource.updateMessages(snapshots.mapNotNull { it.toArtiMessageEntity() })
        }
    }

    /**
     * Marks each deleted document in the store of the current user level, one call per snapshot.
     */
    override suspend fun onDocumentDeleted(
        snapshots: List<QueryDocumentSnapshot>,
    ) {
        when (apiCacheDataSource.getUserLevel() ?: return) {
            UserLevel.FAN -> {
                snapshots.forEach {
                    // deletedAt is read as a Firestore Timestamp and turned into epoch
                    // milliseconds; for example a timestamp of 1,700,000,000 seconds becomes
                    // 1,700,000,000,000. A missing or non-Timestamp value passes null, a missing
                    // room id passes an empty string, and the document id is used as the message
                    // id.
                    fanDbDataSource.updateDeletedMessage(
                        (it.get("deletedAt") as? Timestamp)?.toDate()?.time,
                        it.get("hostChatRoomId") as? String ?: "",
                        it.id,
                    )
                }
            }

            else -> {
                snapshots.forEach {
                    artiDbDataSource.updateDeletedMessage(
                        (it.get("deletedAt") as? Timestamp)?.toDate()?.time,
                        it.get("hostChatRoomId") as? String ?: "",
                        it.id,
                    )
                }
            }
        }
    }

    /**
     * Looks up a message in the fan store for both kinds of user; isArti is passed on to the query
     * and not used to choose a store.
     */
    override suspend fun getMatchedMessageByQuery(
        chatRoomId: String,
        messageId: String,
        mentionedUserId: String,
        isArti: Boolean,
        endDate: Date?,
        createdBefore: Date?,
    ): ChatMessage3? {
        // Both bounds go to the store as epoch milliseconds; a null bound stays null.
        val endDateTimeStamp = endDate?.time
        val createdBeforeTimeStamp = createdBefore?.time

        return fanDbDataSource.getMatchedMessage(
            chatRoomId,
            messageId,
            mentionedUserId,
            isArti,
            endDateTimeStamp,
            createdBeforeTimeStamp,
        )?.toChatMessage()
    }

    override suspend fun getTranslatableArtiMessages(
        chatRoomId: String,
        currentLocale: String,
        createdBeforeTimeStamp: Long,
        limit: Int,
    ): List<ChatMessage3> {
        // Rows that fail conversion are dropped, so the result can be shorter than limit.
        return fanDbDataSource.getTranslatableArtiMessages(
            chatRoomId,
            currentLocale,
            createdBeforeTimeStamp,
            limit,
        ).mapNotNull { it.toChatMessage() }
    }

    /**
     * Only a failure has an effect, and it throws. The local store is left unchanged.
     */
    override suspend fun reportChatMessage(
        messageId: String,
        chatRoomId: String,
    ) {
        val response = appApiService.reportChatMessage(hostChatRoomId = chatRoomId, messageId = messageId)

        when (val result = response.toResult(ReportChatMessageError::convert)) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    is ReportChatMessageError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                        error.message
                    )
                }
            }

            is ApiResult.Success -> {}
        }
    }

    /**
     * Deletes on the server only. In this class a local row is marked deleted only in
     * onDocumentDeleted.
     */
    override suspend fun deleteChatMessage(
        hostChatRoomId: String,
        messageId: String,
        userType: String,
    ) {
        val response = appApiService.deleteChatMessage(hostChatRoomId, messageId, userType)

        when (val result = response.toResult(DeleteChatMessageError::convert)) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    is DeleteChatMessageError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                        error.message
                    )
                }
            }

            is ApiResult.Success -> {}
        }
    }

    /**
     * The fan store receives searchOnlyInMessage and ignores district; the artist store receives
     * district and ignores searchOnlyInMessage.
     */
    override suspend fun getMessagesByOpenInterval(
        roomId: String,
        isAscending: Boolean,
        openedDate: Long?,
        closedDate: Long?,
        limit: Int,
        district: Boolean,
        searchOnlyInMessage: Boolean,
    ): List<ChatMessage3> {
        // A null user level throws UserLevelIsNull rather than guessing a store.
        return when (apiCacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            // Artist rows are mapped with fanNick, so each fan message gets the nickname saved
            // during the last page fetch, or none when that is missing.
            UserLevel.FAN -> fanDbDataSource
                .getMessagesByOpenInterval(
                    roomId,
                    isAscending,
                    openedDate,
                    closedDate,
                    limit,
                    searchOnlyInMessage,
                ).mapNotNull { it.toChatMessage() }

            else -> artiDbDataSource.getMessagesByOpenInterval(
                roomId,
                isAscending,
                openedDate,
                closedDate,
                limit,
                district,
            )
                .mapNotNull { it.toChatMessage(::fanNick) }
        }
    }

    /**
     * Reads messages between fromDate and toDate in epoch milliseconds. A null limit is passed on
     * unchanged to the store.
     */
    override suspend fun getMessagesByClosedInterval(
        roomId: String,
        fromDate: Long,
        toDate: Long,
        limit: Int?,
        isAscending: Boolean,
    ): List<ChatMessage3> {
        return when (apiCacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            UserLevel.FAN -> fanDbDataSource.getMessagesByClosedInterval(
                roomId,
                fromDate.toLong(),
                toDate.toLong(),
                limit,
                isAscending,
            )
                .mapNotNull { it.toChatMessage() }

            else -> artiDbDataSource.getMessagesByClosedInterval(
                roomId,
                fromDate.toLong(),
                toDate.toLong(),
                limit,
                isAscending,
            ).mapNotNull { it.toChatMessage(::fanNick) }
        }
    }

    /**
     * Media kinds are sent by lowercased enum name; for example MediaType.VIDEO becomes "video",
     * the same text getMediaProxy maps back to VIDEO.
     */
    override suspend fun getMediaMessagesAfter(
        roomId: String,
        date: Date,
        isAscending: Boolean,
        limit: Int,
        mediaTypes: List<MediaType>,
    ): List<ChatMessage3> {
        return when (apiCacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            UserLevel.FAN -> fanDbDataSource.getMediaMessagesAfter(
                roomId,
                date,
                isAscending,
                limit,
                mediaTypes.map { it.name.lowercase() },
            )
                // A fan's own picture or video shows among the room's media as the others do.
                .mapNotNull { it.toChatMessage()?.asMedia() }

            else -> artiDbDataSource.getMediaMessagesAfter(
                roomId,
                date,
                isAscending,
                limit,
                mediaTypes.map { it.name.lowercase() },
            ).mapNotNull { it.toChatMessage()?.asMedia() }
        }
    }

    /**
     * Mirror of getMediaMessagesAfter for messages before the given date, with the same lowercased
     * media names and asMedia mapping.
     */
    override suspend fun getMediaMessagesBefore(
        roomId: String,
        date: Date,
        isAscending: Boolean,
        limit: Int,
        mediaTypes: List<MediaType>,
    ): List<ChatMessage3> {
        return when (apiCacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            UserLevel.FAN -> fanDbDataSource.getMediaMessagesBefore(
                roomId,
                date,
                isAscending,
                limit,
                mediaTypes.map { it.name.lowercase() },
            )
                // A fan's own picture or video shows among the room's media as the others do.
                .mapNotNull { it.toChatMessage()?.asMedia() }

            else -> artiDbDataSource.getMediaMessagesBefore(
                roomId,
                date,
                isAscending,
                limit,
                mediaTypes.map { it.name.lowercase() },
            ).mapNotNull { it.toChatMessage()?.asMedia() }
        }
    }

    /**
     * Unlike the other reads, a null user level falls back to the fan store instead of throwing.
     */
    override suspend fun getMessagesByLimit(
        roomId: String,
        isDesc: Boolean,
        limit: Int,
    ): List<ChatMessage3> {
        return when (apiCacheDataSource.getUserLevel()) {
            UserLevel.FAN, null -> fanDbDataSource.getMessagesByLimit(
                roomId,
                isDesc,
                limit,
            )
                .mapNotNull { it.toChatMessage() }

            else -> artiDbDataSource.getMessagesByLimit(
                roomId,
                isDesc,
                limit,
            ).mapNotNull { it.toChatMessage(::fanNick) }
        }
    }

    /**
     * Fetches one page from the server for the range from..to, caches it, and returns the last
     * message's parsed createdAt, the page size and the server's hasMore flag.
     */
    override suspend fun fetchMessagesWithMetadata(
        limit: Int,
        chatRoomId: String,
        from: Date?,
        to: Date,
    ): Triple<Date?, Int, Boolean?> {
        // Every exception inside, including API failures and a null user level, is logged and
        // turned into (null, 0, false), which callers read as the end of paging.
        return try {
            // A null from has no lower bound: the page may reach back to the epoch.
            val from = (from ?: Date(0)).formatIsoUtc()
            // Both bounds go out as ISO UTC strings made by formatIsoUtc.
            val to = to.formatIsoUtc()
            val response = appApiService.getRoomMessages(
                roomId = chatRoomId,
                startAt = from,
                endAt = to,
                limit = limit,
            )
            when (val result = response.toResult(RoomMessagesError::convert)) {
                is ApiResult.Failure -> {
                    when (val error = result.error) {
                        is RoomMessagesError.UnExpectedError -> throw AppExceptionFactory.fromMessage(
                            error.message
                        )
                    }
                }

                is ApiResult.Success -> {
                    val body = result.data!!
                    val messages = body.messages
                    // The level is checked only after the request, so a null level still costs one
                    // network call before it throws into the catch below.
                    when (apiCacheDataSource.getUserLevel()
                        ?: throw ChatException.UserLevelIsNull) {
                        // The fetched page is cached in the user's own store, where the
                        // callers read it back.
                        UserLevel.FAN -> fanDbDataSource.saveMessages(
                            messages.mapNotNull { msg ->
                                msg.toMessageRecord().toMessageEntity()
                            }
                        )

                        else -> {
                            // Nicknames are saved before the messages, so later artist reads that
                            // map through fanNick can find them. Messages lacking a user id or a
                            // nick are skipped.
                            messages.forEach { m -> if (m.userId != null && m.fanNick != null) artiPreferenceDataSource?.value?.saveFanNick(m.userId, m.fanNick) }
                            artiDbDataSource.saveMessages(messages.mapNotNull { it.toMessageRecord().toArtiMessageEntity() })
                        }
                    }

                    // An empty page or an unparsable createdAt gives a null date while the size
                    // and hasMore are still returned.
                    val oldestDate = messages.lastOrNull()?.createdAt?.let {
                        try {
                            // The trailing Z is a literal in this pattern, so the UTC zone comes
                            // only from the timeZone set below.
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.US
                            ).apply {
                                timeZone = TimeZone.getTimeZone("UTC")
                            }.parse(it)
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // The size counts every message the server returned, including any that failed
                    // conversion and were not cached.
                    Triple(oldestDate, messages.size, body.hasMore)
                }
            }
        } catch (e: Exception) {
            Log.e("ChatMessageRepo", "fetchMessagesWithMetadata failed, stop pagination", e)
            Triple(null, 0, false)
        }
    }

    /**
     * Maps the server's media-proxy answer to MediaProxyInfo. Unknown status text becomes ERROR
     * and unknown media type text becomes null.
     */
    override suspend fun getMediaProxy(mediaId: String): MediaProxyInfo {
        val resp = appApiService.getMediaProxy(mediaId)
        return when (val result = resp.toResult(MediaProxyError::convert)) {
            is ApiResult.Success -> {
                // A success with no body is an error here, not an empty result.
                val body = result.data
                    ?: throw AppExceptionFactory.fromMessage("Empty media-proxy response")

                MediaProxyInfo(
                    status = when (body.status) {
                        "ok" -> Status.OK
                        "processing" -> Status.PROCESSING
                        else -> Status.ERROR
                    },
                    url = body.url,
                    mediaType = when (body.mediaType) {
                        "image" -> MediaType.IMAGE
                        "video" -> MediaType.VIDEO
                        else -> null
                    },
                    thumbnailUrl = body.thumbnailUrl,
                    message = body.message,
                )
            }

            is ApiResult.Failure -> {
                // Only UnExceptedError carries a message; any other error kind is reported with
                // the fixed text.
                val error = result.error
                throw AppExceptionFactory.fromMessage(
                    (error as? MediaProxyError.UnExceptedError)?.message
                        ?: "media-proxy error"
                )
            }
        }
    }

    /**
     * Only artist sessions may read replies; a fan session throws UserLevelNotMatched before any
     * request is sent.
     */
    override suspend fun getRepliesById(
        roomId: String,
        replyId: String,
        before: Date,
        limit: Int,
    ): List<ChatMessage3> {
        when (apiCacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            UserLevel.FAN -> throw ChatException.UserLevelNotMatched
            else -> {
                val before = before.formatIsoUtc()
                // The lower bound is the epoch, so the server returns replies from the start up to
                // before, capped by limit.
                val response = appApiService.getRepliesByMessageId(
                    roomId,
                    replyId,
                    Date(0).formatIsoUtc(),
                    before,
                    limit,
                )
                when (val result = response.toResult(MessagesError::convert)) {
                    is ApiResult.Failure -> {
                        when (val error = result.error) {
                            is MessagesError.UnExpectedError -> throw AppExceptionFactory.fromMessage(
                                error.message
                            )
                        }
                    }

                    is ApiResult.Success -> {
                        val messages = result.data!!.messages
                        // The room row is read once per call; if it is missing, or translation is
                        // off, no reply gets a translation.
                        val itemMap = artiDbDataSource.getChatRoomEntity(roomId)

                        return messages.mapNotNull { message ->
                            val translatedMessage = if (itemMap?.isTranslationEnabled == true)
                                // One store lookup per reply, by message id, runs only when
                                // translation is enabled for the room.
                                artiDbDataSource.getTranslatedChatMessage(message.messageId)
                                    ?.let {
                                        TranslatedMessage(
                                            it.id,
                                            it.translationCode,
                                            it.translatedMessage,
                                            null,
                                        )
                                    }
                            else null

                            // Replies are returned without being saved to any store.
                            message.toChatMessage(translatedMessage = translatedMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs no user level and caches nothing. Each reply is mapped with no translation.
     */
    override suspend fun getLiveReplies(
        limit: Int,
        roomId: String,
        before: Date,
        after: Date?,
    ): List<ChatMessage3> {
        // A null after is sent as the epoch, so the request has no lower bound.
        val after = (after ?: Date(0)).formatIsoUtc()
        val before = before.formatIsoUtc()

        // A null after has already been sent as the epoch, so the range runs from then up to
        // before.
        val response = appApiService.getReplies(
            hostChatRoomId = roomId,
            before = before,
            limit = limit,
            after = after,
        )

        when (val result = response.toResult(MessagesError::convert)) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    is MessagesError.UnExpectedError -> throw AppExceptionFactory.fromMessage(
                        error.message
                    )
                }
            }

            is ApiResult.Success -> {
                val messages = result.data!!.messages

                return messages.mapNotNull { message ->
                    message.toChatMessage(translatedMessage = null)
                }
            }
        }
    }

    /**
     * Emits once for every Firestore change, for any room. The flag is true only when an added
     * document's host chat room id field equals this room.
     */
    override fun getLiveMessagesFlow(hostChatRoomId: String): Flow<LiveChatMessage> = firestoreService.messages.map { change ->
        LiveChatMessage(hostChatRoomId, change.added.any { it.getString(FirebaseConstant.FIELD_HOST_CHAT_ROOM_ID) == hostChatRoomId })
    }

    /**
     * Asks for up to 100 replies from startAt up to the moment of the call.
     */
    override suspend fun getReplyMessages(hostChatRoomId: String, startAt: Date): List<ChatMessage3> =
        getLiveReplies(limit = 100, roomId = hostChatRoomId, before = Date(), after = startAt)

    override suspend fun updateTranslatedChatMessage(
        messageId: String,
        languageCode: String,
        translatedText: String,
    ) {
        // Writes the translation into the store of the current level; a null level throws.
        when (apiCacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            UserLevel.FAN -> fanDbDataSource.updateTranslatedChatMessage(
                messageId,
                languageCode,
                translatedText,
            )

            else -> artiDbDataSource.updateTranslatedChatMessage(
                messageId,
                languageCode,
                translatedText,
            )
        }
    }

    override suspend fun updateTranslatedMentionMessage(
        messageId: String,
        languageCode: String,
        translatedText: String,
        mentionedTranslatedText: String,
    ) {
        // The arti store keeps only the mention's translation.
        when (apiCacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            // The fan store receives both the message's and the mentioned message's translated
            // text.
            UserLevel.FAN -> fanDbDataSource.updateTranslatedMentionMessage(
                messageId,
                languageCode,
                translatedText,
                mentionedTranslatedText,
            )

            else -> artiDbDataSource.updateTranslatedMentionMessage(
                messageId,
                languageCode,
                mentionedTranslatedText,
            )
        }
    }
}
