/*
 * Maps a chat-reply error type string to a typed ReplyChatMessageError. Five known types map to
 * fixed cases, and only FORBIDDEN_CONTENT reads errorData. Any other type becomes UnExceptedError,
 * carrying only the type.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ReplyChatMessageError {

    data object MessageTooLong : ReplyChatMessageError()

    data object NotAFriend : ReplyChatMessageError()

    data class ForbiddenContent(
        val words: List<String>,
    ) : ReplyChatMessageError()

    data object InvalidEmoticon : ReplyChatMessageError()

    data object ChatCountExceeded : ReplyChatMessageError()

    data class UnExceptedError(
        val message: String
    ) : ReplyChatMessageError()

    companion object {

        /**
         * Matching is exact and case-sensitive, so "message_too_long" falls through to the
         * default.
         */
        fun convert(type: String?, errorData: Map<String, Any>?) : ReplyChatMessageError {

            when (type) {
                "MESSAGE_TOO_LONG" -> {
                    return MessageTooLong
                }

                "NOT_A_FRIEND" -> {
                    return NotAFriend
                }

                "FORBIDDEN_CONTENT" -> {
                    // as? checks only that the value is a List, and a missing or non-list "words"
                    // value gives an empty list.
                    return ForbiddenContent(
                        words = errorData?.get("words") as? List<String> ?: listOf()
                    )
                }

                "INVALID_EMOTICON" -> {
                    return InvalidEmoticon
                }

                "CHAT_COUNT_EXCEEDED" -> {
                    return ChatCountExceeded
                }
            }

            // default unexpected error message
            return UnExceptedError(
                message = type ?: "Unknown Error"
            )
        }
    }
}
