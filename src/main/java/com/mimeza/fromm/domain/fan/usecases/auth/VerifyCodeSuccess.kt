/*
 * Verification event carrying nullable access and temporary tokens from a successful code check.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

data class VerifyCodeSuccess(
    val accessToken: String?,
    val tmpToken: String?
) : AuthEventBase() {
    override fun toString(): String =
        "Success(accessToken=$accessToken, tmpToken=$tmpToken)"
}
