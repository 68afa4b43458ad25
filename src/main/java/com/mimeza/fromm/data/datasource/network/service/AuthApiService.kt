/*
 * Declares the authentication endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend method sends one HTTP request whose JSON reply is parsed into
 * an ApiResponse around an endpoint-specific payload. Login, register, refresh and sign-in all
 * resolve to RefreshTokenBody, so callers can store tokens the same way whichever route was used.
 * Because every path starts with a slash, Retrofit resolves it against the host root of the base
 * URL, which means the "/v1/..." and "/auth/..." groups both ignore any path segment in that base
 * URL.
 */
package com.mimeza.fromm.data.datasource.network.service

import com.mimeza.fromm.data.datasource.network.ApiResponse
import com.mimeza.fromm.data.datasource.network.body.AuthExistRequest
import com.mimeza.fromm.data.datasource.network.body.ChangePasswordBody
import com.mimeza.fromm.data.datasource.network.body.ChangePasswordRequest
import com.mimeza.fromm.data.datasource.network.body.CheckVerifyCodeBody
import com.mimeza.fromm.data.datasource.network.body.CheckVerifyCodeRequest
import com.mimeza.fromm.data.datasource.network.body.ExchangeWxSessionBody
import com.mimeza.fromm.data.datasource.network.body.ExchangeWxSessionRequest
import com.mimeza.fromm.data.datasource.network.body.GenVerifyCodeBody
import com.mimeza.fromm.data.datasource.network.body.GenVerifyCodeRequest
import com.mimeza.fromm.data.datasource.network.body.LoginRequest
import com.mimeza.fromm.data.datasource.network.body.RefreshTokenBody
import com.mimeza.fromm.data.datasource.network.body.RegisterRequest
import com.mimeza.fromm.data.datasource.network.body.ResetPasswordRequest
import com.mimeza.fromm.data.datasource.network.body.SignInRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApiService {
    @POST("/v1/user/login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<RefreshTokenBody>

    @POST("/v1/user/register")
    suspend fun register(@Body request: RegisterRequest): ApiResponse<RefreshTokenBody>

    @POST("/v1/user/checkVerifyCode")
    suspend fun checkVerifyCode(@Body request: CheckVerifyCodeRequest): ApiResponse<CheckVerifyCodeBody>

    @POST("/v1/user/genVerifyCode")
    suspend fun genVerifyCode(@Body request: GenVerifyCodeRequest): ApiResponse<GenVerifyCodeBody>

    /**
     * This is a PUT, unlike the POST endpoints around it, so the server sees a different method
     * for the same user path group.
     */
    @PUT("/v1/user/changePassword")
    suspend fun changePassword(@Body request: ChangePasswordRequest): ApiResponse<ChangePasswordBody>

    @POST("/v1/user/app/exchangeWxSession")
    suspend fun exchangeWxSession(@Body request: ExchangeWxSessionRequest): ApiResponse<ExchangeWxSessionBody>

    /**
     * The refresh token string is sent unchanged as the Authorization header. No scheme prefix is
     * added here, so the caller must pass the complete header value.
     */
    @POST("/v1/auth/refresh")
    suspend fun refreshToken(@Header("Authorization") refreshToken: String): ApiResponse<RefreshTokenBody>

    /**
     * ApiResponse<Any> leaves the payload untyped, so callers can read only the wrapper's own
     * fields and must not assume any body shape.
     */
    @POST("/auth/exist")
    suspend fun exist(@Body request: AuthExistRequest): ApiResponse<Any>

    /**
     * The uuid goes in a header next to the JSON body. Its Kotlin type is non-null, so the header
     * is always sent.
     */
    @POST("/auth/signin")
    suspend fun signIn(
        @Header("uuid") uuid: String,
        @Body request: SignInRequest
    ): ApiResponse<RefreshTokenBody>

    /**
     * This endpoint needs the same uuid header as signIn and also returns an untyped payload.
     */
    @POST("/auth/resetPassword/email")
    suspend fun resetPassword(
        @Header("uuid") uuid: String,
        @Body request: ResetPasswordRequest
    ): ApiResponse<Any>
}
