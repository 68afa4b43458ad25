/*
 * Authentication and verification failures as a sealed set of singletons, so a `when` over
 * AuthException can cover every case and callers match by type, not message text.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

// The message is handed to Exception, which keeps it as the exception message.
sealed class AuthException(message: String) : Exception(message) {
  /**
   * Every case except EmailBlocked uses this no-argument path, so their messages all equal
   * ErrorMessages.UNKNOWN_ERROR and only the type tells them apart.
   */
  constructor() : this(ErrorMessages.UNKNOWN_ERROR)

  data object UserNotFound : AuthException()
  data object UserAlreadyExists : AuthException()
  data object UserNotRegistered : AuthException()
  data object UserNameOrPasswordInCorrect : AuthException()
  data object InvalidEmail : AuthException()
  data object DeviceIdIncorrect : AuthException()
  data object RefreshTokenNotFound : AuthException()
  data object InvalidCredentials : AuthException()

  data object EmailBlocked : AuthException(ErrorMessages.EMAIL_BLOCKED)

  data object AccountNotFound : AuthException()

  data object VerifiedKeyInCorrect : AuthException()
  data object VerifiedCodeInCorrect : AuthException()
  data object VerifiedTimeout : AuthException()
  data object VerifiedCodeAlreadySent : AuthException()
}
