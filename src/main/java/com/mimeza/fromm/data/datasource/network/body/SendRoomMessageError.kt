/*
 * Maps a server error type string to one of three fixed cases. Any other string becomes
 * UnExceptedError carrying that string, and null becomes UnExceptedError("Unknown Error").
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class SendRoomMessageError {

  data object ForbiddenSendTime : SendRoomMessageError()

  data object InvalidMentionedMessage : SendRoomMessageError()

  data object InvalidEmoticon : SendRoomMessageError()

  data class UnExceptedError(val message: String) : SendRoomMessageError()

  companion object {
    /**
     * Matching is exact and case-sensitive, so "forbidden_send_time" falls to the else branch.
     */
    fun convert(type: String?, errorData: Map<String, Any>?): SendRoomMessageError {
      return when (type) {
        "FORBIDDEN_SEND_TIME" -> ForbiddenSendTime
        "INVALID_MENTIONED_MESSAGE" -> InvalidMentionedMessage
        "INVALID_EMOTICON" -> InvalidEmoticon
        else -> UnExceptedError(type ?: "Unknown Error")
      }
    }
  }
}
