/*
 * Declares the account and session calls the auth use cases make: login, token refresh, sign-up,
 * password reset, email verification codes, and clearing local state. Most of the
 * session-producing calls return an Auth.
 */
package com.mimeza.fromm.domain.fan.repositories

import auth.Auth

interface AuthRepository {
    fun loadLocalAuth(): Auth?

    suspend fun login(
        type: LoginType,
        account: String,
        password: String,
        extra: String
    ): Auth

    /**
     * AutoLoginUseCase passes either the stored Auth's refresh token or the one kept in
     * preferences.
     */
    suspend fun refresh(oldRefreshToken: String): Auth

    suspend fun resetPassword(password: String, verifiedKey: String)

    suspend fun sendEmailVerificationCode(
        type: VerifyCodeType,
        email: String
    )

    suspend fun signUp(password: String, deviceUuid: String, verifiedToken: String): Auth

    suspend fun verifyEmailVerificationCode(
        type: VerifyCodeType,
        verificationCode: String,
        email: String
    ): Pair<String, String>

    suspend fun applyPresetAccessToken(accessToken: String): Auth

    fun clearLocalDB()

    /** Forgets the session: stored token, session preferences and cached API data. */
    suspend fun clear()

    suspend fun getDeviceId(): String

    /** True when the server knows an account under [email] (`/auth/exist`). */
    suspend fun isEmailRegistered(email: String): Boolean

    enum class LoginType { PASSWORD, VERIFY_CODE }

    /**
     * Selects which flow a verification code is sent for or checked against.
     */
    enum class VerifyCodeType { SIGN_UP, PASSWORD_RESET, RESIGNATION }
}
