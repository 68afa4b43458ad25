/*
 * Holds sign-up input: email, password, verification key, and whether the user agreed to
 * marketing.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

data class SignUpParam2(
    val email: String,
    val password: String,
    val verifiedKey: String,
    val isMarketingAgree: Boolean
) {
    override fun toString(): String =
        "Param(email=$email, password=$password, verifiedKey=$verifiedKey, isMarketingAgree=$isMarketingAgree)"
}
