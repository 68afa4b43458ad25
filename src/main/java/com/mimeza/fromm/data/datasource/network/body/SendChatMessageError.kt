/*
 * Maps an error type string to a SendChatMessageError. Three known codes map to singleton objects,
 * and any other type becomes UnExceptedError carrying it, or "Unknown Error" when the type is
 * null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class SendChatMessageError {
    data object InvalidEmoticon: SendChatMessageError()

    data object InvalidMentionedMessage: SendChatMessageError()

    data object ForbiddenSendTime: SendChatMessageError()

    data class UnExceptedError(
        val message:String,
    ): SendChatMessageError()

    companion object {
        /**
         * Matching is exact string equality, so case or spacing differences fall through to
         * UnExceptedError.
         */
        fun convert(type: String?, errorData: Map<String, Any>): SendChatMessageError {
            return when(type) {
                "FORBIDDEN_SEND_TIME"-> ForbiddenSendTime
                "INVALID_EMOTICON" -> InvalidEmoticon
                "INVALID_MENTIONED_MESSAGE" -> InvalidMentionedMessage
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}
