/*
 * Input for checking an email code; its toString prints the type, email and code as given.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.domain.fan.repositories.AuthRepository

data class VerifyEmailCodeParam(
    val verifyCodeType: AuthRepository.VerifyCodeType,
    val email: String,
    val code: String
) {
    override fun toString(): String =
        "Param(verifyCodeType=$verifyCodeType, email=$email, code=$code)"
}
