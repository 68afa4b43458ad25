/*
 * Turns an error type string into a CheckAutoRenewalError. Four known codes map to singleton
 * objects, and anything else, null included, becomes UnExceptedError holding the code or "Unknown
 * Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class CheckAutoRenewalError {
  companion object {
    /**
     * Matching is exact and case-sensitive, so "already_renewed" falls through to UnExceptedError.
     */
    fun convert(type: String?, errorData: Map<String, Any?>): CheckAutoRenewalError {
      return when (type) {
        "ALREADY_RENEWED" -> AlreadyRenewed
        "USER_NOT_FOUND" -> UserNotFound
        "STAR_NOT_FOUND" -> StarNotFound
        "NOT_A_BEST_FRIEND" -> NotABestFriend
        else -> UnExceptedError(type ?: "Unknown Error")
      }
    }
  }

  data object AlreadyRenewed: CheckAutoRenewalError()
  data object UserNotFound: CheckAutoRenewalError()
  data object StarNotFound: CheckAutoRenewalError()
  data object NotABestFriend: CheckAutoRenewalError()

  data class UnExceptedError(val message: String): CheckAutoRenewalError()
}
