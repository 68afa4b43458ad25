package com.mimeza.fromm.data.repositories.chat

import app.chat.ChatService
import app.chat.message.ChatUser
import com.google.firebase.firestore.FirebaseFirestoreException
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.datasource.network.model.FirestoreTokenDataModel
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import java.util.Date

class GlobalChatCoreRepositoryImpl(
    private val fanDbSource: FanDbDataSource,
    private val artiDbSource: ArtiDbDataSource,
    private val appApiService: AppApiService,
    private val cacheDataSource: ApiCacheDataSource,
    private val firestoreService: FirestoreService,
) : ChatService {
    override suspend fun connect(
        isGlobal: Boolean,
        chatId: Long,
        currentUser: ChatUser,
        participants: ArrayList<out Participant>,
    ) {
        try {
            // Only global chats fetch a token and sign in, and sign-in must finish before connect.
            if (isGlobal) {
                val tokenResult = appApiService.getChatToken()
                // If the response data is some other type, the cast throws and the error is
                // rethrown as is.
                val token = (tokenResult.data as FirestoreTokenDataModel).accessToken
                firestoreService.signInWithToken(token)
            }

            firestoreService.connect(
                chatId,
                currentUser.userId,
                currentUser.databaseId,
                participants,
                currentUser.level == ChatUserLevel.FAN,
            )
        } catch (error: Throwable) {
            // Only Firestore permission denials become ChatException.FirestorePermissionDenied.
            // Every other Throwable, including coroutine cancellation, is rethrown unchanged.
            if ((error as? FirebaseFirestoreException)?.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                throw ChatException.FirestorePermissionDenied
            } else {
                throw error
            }
        }
    }

    override suspend fun getCurrentState(): Any? {
        // Nothing to do here
        return null
    }

    override suspend fun fetchMessages(
        chatId: String,
        currentUser: ChatUser,
        from: Long?,
        to: Long?,
    ) {
        try {
            // A null cached level counts as not fan here, while updateLastJoinedAt throws in that
            // case.
            val userLevel = cacheDataSource.getUserLevel()
            val isFan = userLevel == UserLevel.FAN

            firestoreService.fetchMessages(
                chatId,
                currentUser.userId,
                currentUser.databaseId,
                null,
                from,
                to,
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
        chatId: String,
        userId: String,
        lastJoinedAt: Date,
        withLastJoined: Boolean,
    ) {
        // The local database is written before Firestore. A null level throws before either write
        // happens.
        when (cacheDataSource.getUserLevel()) {
            null -> throw ChatException.UserLevelIsNull
            UserLevel.FAN -> fanDbSource.updateLastJoinedAt(chatId, lastJoinedAt.time)
            else -> artiDbSource.updateLastJoinedAt(chatId, lastJoinedAt.time)
        }
        if (withLastJoined) {
            firestoreService.updateLastJoinedAt(
                chatId,
                userId,
                lastJoinedAt
            )
        }
    }

    override fun observeMessages() = firestoreService.getMessages()

    override fun disconnect() {
        firestoreService.disconnect()
    }

    override suspend fun fetchDeletedMessagesByHost(chatId: String, priority: Int) {
        // Without a cached user level this returns quietly and neither fetches nor records a
        // checkpoint.
        val userLevel = cacheDataSource.getUserLevel() ?: return

        if (userLevel == UserLevel.FAN) {
            val chatRoom = fanDbSource.getChatRoomEntity(chatId)
            // A missing room row or an unset value falls back to 0L, so the fetch covers every
            // deletion since epoch millisecond zero.
            val lastDeletedCheckedAt = chatRoom?.lastDeletedCheckedAt ?: 0L

            firestoreService.fetchDeletedMessagesByHost(chatId, priority, lastDeletedCheckedAt)
            // The checkpoint advances only after the Firestore fetch returns. If the fetch throws,
            // the stored value stays put and the next call covers the same range again.
            fanDbSource.updateLastDeletedCheckedAt(chatId, Date().time)
        } else {
            val chatRoom = artiDbSource.getChatRoomEntity(chatId)
            val lastDeletedCheckedAt = chatRoom?.lastDeletedCheckedAt ?: 0L

            firestoreService.fetchDeletedMessagesByHost(chatId, priority, lastDeletedCheckedAt)
            artiDbSource.updateLastDeletedCheckedAt(chatId, Date().time)
        }
    }

    override suspend fun fetchUsersMeta(chatId: String) {
        val (hasMissingLastJoinedAt, updateLastJoinedAt) = when (cacheDataSource.getUserLevel()) {
            null -> throw ChatException.UserLevelIsNull
            UserLevel.FAN -> fanDbSource.hasMissingLastJoinedAt() to fanDbSource::updateLastJoinedAt
            else -> artiDbSource.hasMissingLastJoinedAt() to artiDbSource::updateLastJoinedAt
        }
    }

    override suspend fun getRoom(chatId: Long?) {
        // Nothing to do here
    }
}
