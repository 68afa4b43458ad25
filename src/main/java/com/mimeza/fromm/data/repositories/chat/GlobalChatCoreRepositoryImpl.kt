/*
 * Implements ChatService by splitting chat work between Firestore, the app API, a cached user
 * level and two local databases, one for fans and one for every other level. The cached level
 * picks the database: a null level throws in updateLastJoinedAt and fetchUsersMeta, but makes
 * fetchDeletedMessagesByHost return without doing anything. Per-room checkpoints such as the
 * last-joined time and the last-deleted-checked time live in the chosen database, and Firestore or
 * the API fills them in. Firestore permission denials from connect and fetchMessages come out as
 * ChatException.FirestorePermissionDenied, and all other errors pass through unchanged.
 */
package com.mimeza.fromm.data.repositories.chat

import app.chat.ChatService
import app.chat.message.ChatUser
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.FIELD_DELETED_AT
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.datasource.network.model.FirestoreTokenDataModel
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.UserMetaError
import com.mimeza.fromm.data.datasource.network.toResult
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Keeps no state of its own; each call reads what it needs from the injected sources.
 */
class GlobalChatCoreRepositoryImpl(
    private val fanDbSource: FanDbDataSource,
    private val artiDbSource: ArtiDbDataSource,
    private val appApiService: AppApiService,
    private val cacheDataSource: ApiCacheDataSource,
    private val firestoreService: FirestoreService,
) : ChatService {
    override suspend fun connect(
        fetchJoinedRooms: Boolean,
        connectTime: Long,
        chatUser: ChatUser,
        hostChatRoomIds: List<String>,
    ) {
        try {
            // A token is fetched and signed in only when the joined rooms are fetched; sign-in must
            // finish before connect.
            if (fetchJoinedRooms) {
                val tokenResult = appApiService.getChatToken()
                // A null or differently typed data field makes this cast throw, and the catch
                // below rethrows that error as it is.
                val token = (tokenResult.data as FirestoreTokenDataModel).accessToken
                firestoreService.signInWithToken(token)
            }

            // The fan flag here comes from the chatUser that was passed in, while fetchMessages
            // reads it from the cached user level instead.
            firestoreService.connect(
                connectTime,
                chatUser.id,
                chatUser.databaseId,
                hostChatRoomIds,
                chatUser.level == ChatUserLevel.FAN,
            )
        } catch (error: Throwable) {
            // The safe cast gives null for any throwable that is not a Firestore exception, so
            // only a PERMISSION_DENIED code is mapped and everything else falls to the rethrow.
            if ((error as? FirebaseFirestoreException)?.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                throw ChatException.FirestorePermissionDenied
            } else {
                throw error
            }
        }
    }

    override suspend fun fetchMessages(
        hostChatRoomId: String,
        chatUser: ChatUser,
        after: Long?,
        before: Long?,
    ) {
        try {
            val userLevel = cacheDataSource.getUserLevel()
            val isFan = userLevel == UserLevel.FAN

            // before is passed ahead of after, the opposite of this method's own parameter order,
            // so a change to either signature must keep that pairing.
            firestoreService.fetchMessages(
                hostChatRoomId,
                chatUser.id,
                chatUser.databaseId,
                before,
                after,
                null,
                isFan,
            )
        } catch (error: Throwable) {
            if ((error as? FirebaseFirestoreException)?.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                throw ChatException.FirestorePermissionDenied
            } else {
                throw error
            }
        }
    }

    override suspend fun updateLastJoinedAt(
        hostChatRoomId: String,
        userId: String,
        lastJoinedAt: Date,
        withLastJoined: Boolean,
    ) {
        // The local record is always written first, and Firestore only when withLastJoined is
        // true; a null level throws before either write.
        when (cacheDataSource.getUserLevel()) {
            null -> throw ChatException.UserLevelIsNull
            UserLevel.FAN -> fanDbSource.updateLastJoinedAt(hostChatRoomId, lastJoinedAt.time)
            else -> artiDbSource.updateLastJoinedAt(hostChatRoomId, lastJoinedAt.time)
        }
        if (withLastJoined) {
            firestoreService.updateLastJoinedAt(
                hostChatRoomId,
                userId,
                lastJoinedAt
            )
        }
    }

    /** Firestore's message changes, each grouped by MessageChangeGrouper into a ChatMessage4. */
    override fun observeMessages(): Flow<Any> = flow { firestoreService.messages.collect(MessageChangeGrouper(this)) }

    /**
     * Only the Firestore side is closed; the local databases are left as they are.
     */
    override fun disconnect() {
        firestoreService.disconnect()
    }

    override suspend fun fetchDeletedMessagesByHost(hostChatRoomId: String, limit: Int) {
        // With no cached level nothing is fetched and the call returns without error.
        val userLevel = cacheDataSource.getUserLevel() ?: return

        if (userLevel == UserLevel.FAN) {
            val chatRoom = fanDbSource.getChatRoomEntity(hostChatRoomId)
            // A room with no row or no checkpoint starts its window at 0.
            val lastDeletedCheckedAt = chatRoom?.lastDeletedCheckedAt ?: 0L

            val deleted = firestoreService.fetchDeletedMessagesByHost(hostChatRoomId, limit, lastDeletedCheckedAt)
            // The checkpoint advances only after the Firestore fetch returns. If the fetch throws,
            // the stored value stays put and the next call covers the same range again. A full
            // page moves it to the newest deletion time and the next page is fetched.
            val nextPage = deleted.nextDeletedPage(limit, lastDeletedCheckedAt)
            // When no further page is due, the checkpoint jumps to the current clock time.
            fanDbSource.updateLastDeletedCheckedAt(hostChatRoomId, nextPage ?: Date().time)
            // Example: with limit 50 and checkpoint 1000, 50 documents whose newest deletedAt is
            // 5000 give nextPage 5000, which is stored and then fetched again; 30 documents give
            // null, so the current time is stored and the recursion stops.
            if (nextPage != null) fetchDeletedMessagesByHost(hostChatRoomId, limit)
        } else {
            // Uses the same paging as the fan branch, but against the artist database.
            val chatRoom = artiDbSource.getChatRoomEntity(hostChatRoomId)
            val lastDeletedCheckedAt = chatRoom?.lastDeletedCheckedAt ?: 0L

            val deleted = firestoreService.fetchDeletedMessagesByHost(hostChatRoomId, limit, lastDeletedCheckedAt)
            val nextPage = deleted.nextDeletedPage(limit, lastDeletedCheckedAt)
            artiDbSource.updateLastDeletedCheckedAt(hostChatRoomId, nextPage ?: Date().time)
            if (nextPage != null) fetchDeletedMessagesByHost(hostChatRoomId, limit)
        }
    }

    /**
     * Returns the newest deletedAt among the snapshots, but only when the page was full and that
     * time is past checkedAt; otherwise null ends the paging. Example: a full page whose newest
     * time equals checkedAt returns null, so the same range is not fetched over and over.
     */
    private fun List<QueryDocumentSnapshot>.nextDeletedPage(limit: Int, checkedAt: Long): Long? =
        mapNotNull { it.getTimestamp(FIELD_DELETED_AT)?.toDate()?.time }.maxOrNull()
            ?.takeIf { size >= limit && it > checkedAt }

    override suspend fun fetchUsersMeta(hostChatRoomId: String) {
        // The check and the matching writer come from the same data source, so the read and the
        // writes hit one database.
        val (hasMissingLastJoinedAt, updateLastJoinedAt) = when (cacheDataSource.getUserLevel()) {
            null -> throw ChatException.UserLevelIsNull
            UserLevel.FAN -> fanDbSource.hasMissingLastJoinedAt() to fanDbSource::updateLastJoinedAt
            else -> artiDbSource.hasMissingLastJoinedAt() to artiDbSource::updateLastJoinedAt
        }
        // The server is asked only while some local room still lacks a lastJoinedAt.
        if (!hasMissingLastJoinedAt) return
        // The Failure branch lists UnExceptedError as its only case and turns its message into an
        // app exception.
        when (val result = appApiService.getAllLastJoinedAtByChatRoom().toResult(UserMetaError::convert)) {
            is ApiResult.Failure -> when (val error = result.error) {
                is UserMetaError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            // Entries without a lastJoinedAt are skipped.
            is ApiResult.Success -> result.data?.userMetas.orEmpty().forEach { meta ->
                meta.lastJoinedAt?.let { updateLastJoinedAt(meta.hostChatRoomId, it.time) }
            }
        }
    }

}
