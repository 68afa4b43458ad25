/*
 * Builds an UnExpectedError whose message prefers the "message" entry of errorData as text, then
 * the type, then "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class AliAppPayError {

  data class UnExpectedError(
    val message: String
  ) : AliAppPayError()

  companion object {
    fun convert(type: String?, errorData: Map<String, Any?>?): AliAppPayError {
      return UnExpectedError(
        message = errorData?.get("message")?.toString() ?: type ?: "Unknown Error"
      )
    }
  }
}
