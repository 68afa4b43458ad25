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

    suspend fun refresh(oldRefreshToken: String): Auth

    suspend fun resetPassword(oldPassword: String, newPassword: String)

    suspend fun sendEmailVerificationCode(
        type: VerifyCodeType,
        email: String
    )

    suspend fun signUp(email: String, password: String, extra: String): Auth

    suspend fun verifyEmailVerificationCode(
        type: VerifyCodeType,
        verificationCode: String,
        email: String
    ): Pair<String, String>

    suspend fun applyPresetAccessToken(accessToken: String): Auth

    fun clearLocalDB()

    enum class LoginType { PASSWORD, VERIFY_CODE }

    enum class VerifyCodeType { SIGN_UP, PASSWORD_RESET, RESIGNATION }
}
