package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.domain.fan.repositories.AuthRepository

/**
 * Parameters for sending an email verification code.
 *
 * @param verifyCodeType The [AuthRepository.VerifyCodeType] indicating the purpose of the verification code.
 * @param email The user's email address to which the verification code will be sent.
 */
data class SendEmailVerificationCodeParam(
    val verifyCodeType: AuthRepository.VerifyCodeType,
    val email: String
) {
    /**
     * Prints the email in full, under the label "Param" rather than the class name.
     */
    override fun toString(): String = "Param(verifyCodeType=$verifyCodeType, email=$email)"
}
