/*
 * Holds the Firestore database, collection and field names, plus the paging sizes, that
 * FirestoreService uses to build its queries and writes.
 */
package com.mimeza.fromm.data.datasource.firebase

object FirebaseConstant {
    /**
     * Default database id, which FirestoreService uses until connect supplies another.
     */
    const val DB_CHAT = "chat"
    const val COLLECTION_USERS = "users"
    const val COLLECTION_CHAT = "chat"
    const val COLLECTION_MESSAGES = "messages"

    const val FIELD_CREATED_AT = "createdAt"
    const val FIELD_UPDATED_AT = "updatedAt"
    const val FIELD_DELETED_AT = "deletedAt"
    const val FIELD_EXIST_REPLY_AT = "existReplyAt"
    const val FIELD_REPORTED_AT = "reportedAt"
    const val FIELD_MENTIONED_MESSAGE = "mentionedMessage"
    const val FIELD_LAST_JOINED_AT = "lastJoinedAt"
    const val FIELD_USER_ID = "userId"
    const val FIELD_USER_TYPE = "userType"
    const val FIELD_HOST_CHAT_ROOM_ID = "hostChatRoomId"

    const val USER_TYPE_BOT = "bot"
    const val USER_TYPE_STAR = "star"

    // ID 목록 청크 크기
    const val ID_CHUNK_SIZE = 7

    /**
     * Used by fetchMessages whenever its limit argument is null.
     */
    const val DEFAULT_FETCH_LIMIT = 100L
}
