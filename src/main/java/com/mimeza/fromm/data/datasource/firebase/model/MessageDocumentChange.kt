package com.mimeza.fromm.data.datasource.firebase.model

import com.google.firebase.firestore.QueryDocumentSnapshot

/**
 * Firestore 메시지 문서의 변경 사항을 세 가지 범주로 분류한 모델입니다.
 *
 * @property added 새로 추가된 메시지 문서 목록
 * @property deleted 삭제된 메시지 문서 목록
 * @property replyUpdated 답글이 달리거나 업데이트된 메시지 문서 목록
 */
data class MessageDocumentChange(
    val added: List<QueryDocumentSnapshot>,
    val deleted: List<QueryDocumentSnapshot>,
    val replyUpdated: List<QueryDocumentSnapshot>,
)
