package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component

/** How the code field is drawn: typing, a code that did not match, or a code that timed out. */
enum class VerificationCodeMode {
    INPUT,
    VERIFY,
    TIMEOUT,
}
