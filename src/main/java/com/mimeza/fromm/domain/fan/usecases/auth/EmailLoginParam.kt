/*
 * Reset-password input; PerformResetPasswordUseCase reads only its password and verifiedKey.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

data class EmailLoginParam(
    val email: String,
    val password: String,
    val verifiedKey: String
) {
    override fun toString(): String =
        "Param(email=$email, password=$password, verifiedKey=$verifiedKey)"
}
