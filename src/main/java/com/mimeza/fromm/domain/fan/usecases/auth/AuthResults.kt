/*
 * Groups the auth use cases' results as single objects. Each group extends its own base class,
 * covering login failures, send-code results and verification failures.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

// PerformLoginUseCase's failures.
data object DeviceIdIncorrectFailure : AuthRequestBase()
data object InvalidCredentialsFailure : AuthRequestBase()
data object UserNotRegisteredFailure : AuthRequestBase()
data object UnknownLoginFailure : AuthRequestBase()

// SendEmailVerificationCodeUseCase's results; PerformSignUpUseCase answers with the same failures.
data object SendCodeSuccess : AuthErrorBase()
data object SendCodeUnexpectedResult : AuthErrorBase()
data object SendCodeRateLimited : AuthErrorBase()
data object SendCodeNetworkError : AuthErrorBase()
data object SendCodeUnknownError : AuthErrorBase()
data object SendCodeFailure : AuthErrorBase()
/**
 * Extends AuthErrorBase like the send-code results, not AuthEventBase like the verification
 * failures below.
 */
data object VerifyCodeFailure : AuthErrorBase()

// VerifyEmailVerificationCodeUseCase's failures.
data object VerifyCodeIncorrectError : AuthEventBase()
data object VerifyCodeTimeoutError : AuthEventBase()
data object InvalidEmailError : AuthEventBase()
data object UnknownAuthError : AuthEventBase()
