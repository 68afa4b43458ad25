package com.mimeza.fromm.data.datasource.firebase

import com.mimeza.fromm.data.datasource.firebase.model.MessageDocumentChange
import app.errors.ChatRoomError
import app.errors.ErrorLogger
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.COLLECTION_CHAT
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.COLLECTION_MESSAGES
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.FIELD_CREATED_AT
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.FIELD_DELETED_AT
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.FIELD_EXIST_REPLY_AT
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.FIELD_HOST_CHAT_ROOM_ID
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.FIELD_UPDATED_AT
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.FIELD_USER_ID
import com.mimeza.fromm.data.datasource.firebase.FirebaseConstant.FIELD_USER_TYPE
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Firebase Firestore와의 통신을 담당하는 서비스 클래스입니다.
 *
 * @property diagnosticsLogger 구조화된 진단 로그 레코드 기록 포트.
 */
class FirestoreService(
    private val diagnosticsLogger: ErrorLogger,
) {
    /**
     * With default arguments there is no replay and no buffer. emit suspends until every collector
     * takes the value, and values emitted with no collector are lost.
     */
    private val _messages = MutableSharedFlow<MessageDocumentChange>()
    /**
     * Exposed read-only so that only this class can emit changes.
     */
    val messages: SharedFlow<MessageDocumentChange> = _messages

    /**
     * Holds at most one listener. Setting a new one replaces the previous one.
     */
    private var firestoreSnapshotListener: FirestoreSnapshotListener? = null

    fun setFirestoreSnapshotListener(listener: FirestoreSnapshotListener) {
        firestoreSnapshotListener = listener
    }

    /** The database connect was last given; the calls that name none read and write there. */
    private var databaseId = FirebaseConstant.DB_CHAT

    /** The current connection's snapshot listeners, one per chunk of room ids. */
    private val registrations = mutableListOf<ListenerRegistration>()

    /** Snapshot changes are handed on one at a time, in the order they arrive. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    fun disconnect() {
        registrations.forEach { it.remove() }
        registrations.clear()
    }

    fun connect(
        connectTime: Long,
        userId: String,
        databaseId: String,
        hostChatRoomIds: List<String>,
        isFan: Boolean
    ) {
        disconnect()
        this.databaseId = databaseId
        observeChat(connectTime, userId, hostChatRoomIds, isFan)
    }

    /**
     * 토큰으로 로그인합니다.
     *
     * @param token 로그인 토큰
     */
    suspend fun signInWithToken(token: String) {
        FirebaseAuth.getInstance().signInWithCustomToken(token).await()
    }

    /**
     * 호스트 채팅방의 메시지를 조회합니다.
     *
     * @param hostChatRoomId 조회할 호스트 채팅방 ID
     * @param userId 현재 사용자의 userId
     * @param databaseId 조회할 데이터베이스 ID
     * @param before 조회 기준 이전 시각
     * @param after 조회 기준 이후 시각
     * @param limit 조회하고자 하는 메시지 수
     * @param isFan 사용자 역할 (true: 팬, false: 스타)
     */
    suspend fun fetchMessages(
        hostChatRoomId: String,
        userId: String,
        databaseId: String,
        before: Long?,
        after: Long?,
        limit: Long?,
        isFan: Boolean
    ) {
        var query: Query = messagesOf(databaseId, hostChatRoomId)
        before?.let { query = query.whereLessThan(FIELD_CREATED_AT, Timestamp(Date(it))) }
        after?.let { query = query.whereGreaterThan(FIELD_CREATED_AT, Timestamp(Date(it))) }
        val snapshot = query.orderBy(FIELD_CREATED_AT, Query.Direction.DESCENDING)
            .limit(limit ?: FirebaseConstant.DEFAULT_FETCH_LIMIT).get().await()
        firestoreSnapshotListener?.onDocumentReceived(snapshot.filter { it.isVisibleTo(userId, isFan) })
    }

    /**
     * 특정 호스트 채팅방의 삭제된 메시지를 조회합니다.
     *
     * @param hostChatRoomId 삭제 메시지를 조회할 호스트 채팅방 ID
     * @param limit 최대 조회 개수
     * @param lastDeletedCheckedAt 페이지네이션 기준 삭제 시간
     */
    suspend fun fetchDeletedMessagesByHost(hostChatRoomId: String, limit: Int, lastDeletedCheckedAt: Long): List<QueryDocumentSnapshot> {
        val snapshot = messagesOf(databaseId, hostChatRoomId)
            .whereGreaterThan(FIELD_DELETED_AT, Timestamp(Date(lastDeletedCheckedAt)))
            .orderBy(FIELD_DELETED_AT).limit(limit.toLong()).get().await()
        firestoreSnapshotListener?.onDocumentDeleted(snapshot.documents)
        return snapshot.documents
    }

    /**
     * 사용자의 마지막 채팅방 참여 시간(lastJoinedAt)을 업데이트합니다.
     *
     * @param hostChatRoomId 채팅방 ID
     * @param userId 사용자 ID
     * @param time 마지막 참여 시간
     */
    fun updateLastJoinedAt(hostChatRoomId: String, userId: String, time: Date) {
        FirebaseFirestore.getInstance(databaseId).collection(COLLECTION_CHAT).document(hostChatRoomId)
            .collection(FirebaseConstant.COLLECTION_USERS).document(userId)
            .set(mapOf(FIELD_USER_ID to userId, FIELD_HOST_CHAT_ROOM_ID to hostChatRoomId, FirebaseConstant.FIELD_LAST_JOINED_AT to Timestamp(time)))
    }

    /**
     * 채팅방의 스냅샷을 관찰합니다.
     *
     * @param connectTime 연결 시각
     * @param userId 사용자 ID
     * @param chatRoomIds 채팅방 ID 목록
     * @param isFan 사용자 역할 (true: 팬, false: 스타)
     */
    private fun observeChat(
        connectTime: Long,
        userId: String,
        chatRoomIds: List<String>,
        isFan: Boolean
    ) {
        val since = Timestamp(Date(connectTime))
        chatRoomIds.chunked(FirebaseConstant.ID_CHUNK_SIZE).forEach { ids ->
            registrations += FirebaseFirestore.getInstance(databaseId).collectionGroup(COLLECTION_MESSAGES)
                .whereIn(FIELD_HOST_CHAT_ROOM_ID, ids)
                .whereGreaterThan(FIELD_UPDATED_AT, since)
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        scope.launch { diagnosticsLogger.handleError(ChatRoomError(error)) }
                        return@addSnapshotListener
                    }
                    // A message counts as deleted once it has deletedAt, as reply-updated when a
                    // change brings existReplyAt, and as added otherwise.
                    val changes = snapshot!!.documentChanges.filter {
                        it.type != DocumentChange.Type.REMOVED && it.document.isVisibleTo(userId, isFan)
                    }
                    val (deleted, rest) = changes.partition { it.document.get(FIELD_DELETED_AT) != null }
                    val (replyUpdated, added) = rest.partition {
                        it.type == DocumentChange.Type.MODIFIED && it.document.get(FIELD_EXIST_REPLY_AT) != null
                    }
                    val change = MessageDocumentChange(added.map { it.document }, deleted.map { it.document }, replyUpdated.map { it.document })
                    scope.launch {
                        firestoreSnapshotListener?.run {
                            onDocumentReceived(change.added)
                            onDocumentDeleted(change.deleted)
                            onDocumentReplyUpdated(change.replyUpdated)
                        }
                        _messages.emit(change)
                    }
                }
        }
    }

    private fun messagesOf(databaseId: String, hostChatRoomId: String) =
        FirebaseFirestore.getInstance(databaseId).collection(COLLECTION_CHAT).document(hostChatRoomId).collection(COLLECTION_MESSAGES)

    /**
     * A fan reads the star's messages (welcome and star-only ones too, the kinds MessageDao reads
     * as the star's), bots' and their own; a star reads every message.
     */
    private fun QueryDocumentSnapshot.isVisibleTo(userId: String, isFan: Boolean) =
        !isFan || getString(FIELD_USER_ID) == userId ||
            getString(FIELD_USER_TYPE) in listOf(FirebaseConstant.USER_TYPE_STAR, "star_welcome", FirebaseConstant.USER_TYPE_BOT, "star_only")
}
