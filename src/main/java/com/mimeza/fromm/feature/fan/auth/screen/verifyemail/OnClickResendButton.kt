/*
 * Immutable VerifyEmailIntent value holding a verify-code type and an email, compared by both
 * fields.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import com.mimeza.fromm.domain.fan.repositories.AuthRepository

data class OnClickResendButton(
    val verifyCodeType: AuthRepository.VerifyCodeType,
    val email: String,
) : VerifyEmailIntent
