package com.mimeza.fromm.data.datasource.firebase

import com.google.firebase.firestore.QueryDocumentSnapshot

/**
 * Firestore 문서 변경 이벤트 리스너입니다.
 *
 * [FirestoreService]에서 메시지 문서의 변경 이벤트를 수신할 때 사용되는 콜백 인터페이스입니다.
 * 각 메시지 타입(수신, 삭제, 답글 업데이트)에 따른 이벤트를 구분하여 처리할 수 있습니다.
 */
interface FirestoreSnapshotListener {
    /**
     * 새로운 메시지 문서가 수신되었을 때 호출됩니다.
     *
     * @param documents 수신된 메시지 문서 목록
     */
    suspend fun onDocumentReceived(documents: List<QueryDocumentSnapshot>)

    /**
     * 삭제된 메시지 문서 정보를 수신했을 때 호출됩니다.
     *
     * @param documents 삭제된 메시지 문서 목록
     */
    suspend fun onDocumentDeleted(documents: List<QueryDocumentSnapshot>)

    /**
     * 메시지의 답글 정보가 업데이트되었을 때 호출됩니다.
     *
     * @param documents 답글이 달린 메시지 문서 목록
     */
    suspend fun onDocumentReplyUpdated(documents: List<QueryDocumentSnapshot>)
}
