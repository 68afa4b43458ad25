/*
 * Calls AuthApiService's login and refreshToken through a Retrofit client from RetrofitFactory
 * against an ApiServer that holds one user. A wrong password yields an error type, while the right
 * one yields an access token that the server maps back to the user, with the server's expiry. A
 * refresh token is accepted once and refused when reused.
 */
package com.mimeza.fromm.data.datasource.network

import com.mimeza.fromm.data.datasource.network.body.LoginRequest
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.ApiServer

/** Logs in through the app's AuthApiService, built by RetrofitFactory, against the API server replacement. */
class AuthApiServiceLoginTest {
    private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }
    /**
     * The empty list passes no interceptors, unlike the app client in AuthFlowServerTest, which
     * passes a HeaderInterceptor.
     */
    private val api = RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun loginChecksTheStoredPasswordAndTheTokenRefreshes() = runBlocking {
        val wrong = api.login(LoginRequest(1, "nope", "fan@example.com", null, null))
        assertEquals("USERNAME_OR_PASSWORD_INCORRECT", wrong.errorType)

        val ok = api.login(LoginRequest(1, "secret1", "fan@example.com", null, null))
        assertTrue(ok.success())
        assertEquals("fan@example.com", server.userOf("Bearer " + ok.data.accessToken))
        // expiresIn arrives in seconds here, as the server states it; TokenStorage keeps it in
        // milliseconds, as AuthFlowServerTest checks.
        assertEquals(ApiServer.EXPIRES_IN_SECONDS, ok.data.expiresIn)

        val refreshed = api.refreshToken(ok.data.refreshToken)
        assertTrue(refreshed.success())
        // Reusing the same refresh token after a successful refresh is refused with
        // INVALID_CREDENTIALS.
        assertEquals("INVALID_CREDENTIALS", api.refreshToken(ok.data.refreshToken).errorType)
    }
}
