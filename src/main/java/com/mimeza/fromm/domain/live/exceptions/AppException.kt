/*
 * Sealed set of app errors, each passing a shared ErrorMessages constant to Exception;
 * LiveException extends it as another branch.
 */
package com.mimeza.fromm.domain.live.exceptions

import app.messages.ErrorMessages

sealed class AppException(message: String) : Exception(message) {
  data object AuthorizationFailed : AppException(ErrorMessages.UNAUTHORIZED)

  data object UnexpectedError : AppException(ErrorMessages.UNKNOWN_ERROR)
}
