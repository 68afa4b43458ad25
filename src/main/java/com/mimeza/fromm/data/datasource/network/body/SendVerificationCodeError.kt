/*
 * Maps a verification-code error type string to a case. ALREADY_SEND gives AlreadySent and
 * INVALID_EMAIL gives InvalidEmail. Any other string becomes UnExpectedError with that string, and
 * null becomes UnExpectedError("Unknown Error").
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class SendVerificationCodeError {

  data object AlreadySent : SendVerificationCodeError()

  data object InvalidEmail : SendVerificationCodeError()

  data class UnExpectedError(val message: String) : SendVerificationCodeError()

  companion object {

    fun convert(type: String?, errorData: Map<String, Any>?): SendVerificationCodeError =
      when (type) {
        "ALREADY_SEND" -> AlreadySent
        "INVALID_EMAIL" -> InvalidEmail
        else -> UnExpectedError(type ?: "Unknown Error")
      }
  }
}
