package com.mimeza.fromm.data.datasource.firebase.model

import java.util.Date

/**
 * Firestore의 사용자 메타데이터를 나타내는 모델입니다.
 *
 * @property userId 사용자 ID
 * @property hostChatRoomId 호스트 채팅방의 ID
 * @property lastJoinedAt 사용자가 채팅방을 마지막으로 참여한 시간. null이면 아직 참여하지 않음
 */
data class UserMeta(
    val userId: String,
    val hostChatRoomId: String,
    val lastJoinedAt: Date?,
)
