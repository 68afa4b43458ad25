/*
 * Turns a server error type string and its optional error payload into a typed chat-room-detail
 * error. An unknown or null type falls back to UnExpectedError, carrying the type or a default
 * message.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ChatRoomDetailError {
    data class UnExpectedError(val message: String) : ChatRoomDetailError()

    data object ChatRoomNotFound : ChatRoomDetailError()

    data class ForbiddenContent(
        val target: String,
        val words: List<String>
    ) : ChatRoomDetailError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, *>?
        ): ChatRoomDetailError {
            return when (type) {
                "CHATROOM_NOT_FOUND" -> ChatRoomNotFound
                "FORBIDDEN_CONTENT" -> {
                    // A missing payload or a non-string target gives an empty target instead of
                    // failing, and a missing or non-list words entry gives an empty list.
                    val target = errorData?.get("target") as? String ?: ""
                    val words = errorData?.get("words") as? List<String> ?: listOf()
                    ForbiddenContent(target, words)
                }

                else -> UnExpectedError(type ?: "Unknown Error")
            }
        }
    }
}
