package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

/** A request failed; the screen shows the generic error. */
data object ErrorSignals : VerifyEmailEffect

/** A code was sent: the countdown starts. */
data object ShowCountDownEffect : VerifyEmailEffect

/** Sending or checking failed on the network. */
data object ShowNetworkErrorPopupEffect : VerifyEmailEffect

/** No account has this email. */
data object ShowEmailNotFoundEffect : VerifyEmailEffect

/** The send-code request came back with a result the app does not know. */
data object HttpRequestNotFoundExceptionManagerEffect : VerifyEmailEffect

/** Login finished after the code check; emitted after Authorized. */
data object LoginSuccessEffect : VerifyEmailEffect
