package com.mimeza.fromm.data.datasource.firebase

import com.mimeza.fromm.data.datasource.firebase.model.MessageDocumentChange
import app.errors.ErrorLogger
import java.util.Date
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

    fun disconnect() {
    }

    fun connect(
        connectTime: Long,
        userId: String,
        databaseId: String,
        hostChatRoomIds: List<String>,
        isFan: Boolean
    ) {
    }

    /**
     * 토큰으로 로그인합니다.
     *
     * @param token 로그인 토큰
     */
    suspend fun signInWithToken(token: String) {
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
    }

    /**
     * 특정 호스트 채팅방의 삭제된 메시지를 조회합니다.
     *
     * @param hostChatRoomId 삭제 메시지를 조회할 호스트 채팅방 ID
     * @param limit 최대 조회 개수
     * @param lastDeletedCheckedAt 페이지네이션 기준 삭제 시간
     */
    suspend fun fetchDeletedMessagesByHost(hostChatRoomId: String, limit: Int, lastDeletedCheckedAt: Long) {
    }

    /**
     * 사용자의 마지막 채팅방 참여 시간(lastJoinedAt)을 업데이트합니다.
     *
     * @param hostChatRoomId 채팅방 ID
     * @param userId 사용자 ID
     * @param time 마지막 참여 시간
     */
    fun updateLastJoinedAt(hostChatRoomId: String, userId: String, time: Date) {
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

    }
}
