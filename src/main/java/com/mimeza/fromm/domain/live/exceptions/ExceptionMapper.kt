/*
 * Turns a raw error message string into one of the AppException cases.
 */
package com.mimeza.fromm.domain.live.exceptions

object ExceptionMapper {
  @JvmStatic
  fun fromMessage(message: String): AppException {
    // The match is exact and case-sensitive: only "UNAUTHORIZED" gives AuthorizationFailed.
    return when (message) {
      "UNAUTHORIZED" -> AppException.AuthorizationFailed
      else -> AppException.UnexpectedError
    }
  }
}
