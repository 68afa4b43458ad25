/*
 * VerifyEmailIntent value pairing a verify-code type with an email address, compared field by
 * field.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import com.mimeza.fromm.domain.fan.repositories.AuthRepository

data class OnCreate(
    val verifyCodeType: AuthRepository.VerifyCodeType,
    val email: String,
) : VerifyEmailIntent
