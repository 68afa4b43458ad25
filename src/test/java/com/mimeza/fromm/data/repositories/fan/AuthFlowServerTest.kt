/*
 * Runs log-in and sign-up through one AuthRepositoryImpl built from an AuthApiService client
 * without interceptors and an AppApiService client whose HeaderInterceptor is given the shared
 * TokenStorage. Log-in and sign-up write the issued tokens into that TokenStorage, so later
 * AppApiService calls, such as the marketing update, reach the server as the new user. The sign-up
 * test follows the order the server expects: send a code, verify it to get a temporary token, sign
 * up with that token, update marketing info, then clear the tokens and log in again.
 */
package com.mimeza.fromm.data.repositories.fan

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.VerifyCodeType
import com.mimeza.fromm.domain.fan.usecases.auth.AuthSuccess2
import com.mimeza.fromm.domain.fan.usecases.auth.AuthSuccess4
import com.mimeza.fromm.domain.fan.usecases.auth.LoginSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.PerformLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformSignUpUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SendCodeSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.SendEmailVerificationCodeParam
import com.mimeza.fromm.domain.fan.usecases.auth.SendEmailVerificationCodeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SignUpParam
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.UsernameLoginParam
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyCodeSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyEmailCodeParam
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyEmailVerificationCodeUseCase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** Log-in and sign-up through AuthRepositoryImpl, built as the app builds it, against the API server replacement. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowServerTest {
    private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }
    private val tokenStorage = TokenStorage()
    private val authApi = RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java)
    /**
     * Only the app API client carries the HeaderInterceptor; the auth calls go out without it.
     */
    private val appApi = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokenStorage, "fan-1.2.5")))
        .create(AppApiService::class.java)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dir = Files.createTempDirectory("auth").toFile()
    private val session = FanSessionPreferenceDataSource(
        context.getSharedPreferences("auth_test", Context.MODE_PRIVATE),
        context.getSharedPreferences("auth_test_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(dir, "session.preferences_pb") },
    )
    private val cache = ApiCacheDataSource()
    private val repository = AuthRepositoryImpl(authApi, appApi, session, tokenStorage, cache, null)

    @After
    fun stop() = server.stop()

    @Test
    fun loginStoresTheServersTokensAndAWrongPasswordIsRefused() = runBlocking {
        // PASSWORD log-in with an empty extra; the access token in the returned Auth must be the
        // same one now held in tokenStorage.
        val auth = repository.login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
        assertEquals(auth.user.accessToken, tokenStorage.getAccessToken())
        assertEquals("fan@example.com", server.userOf("Bearer ${tokenStorage.getAccessToken()}"))
        // TokenStorage keeps the expiry in milliseconds while the server reports seconds, hence
        // the factor of 1000.
        assertEquals(ApiServer.EXPIRES_IN_SECONDS * 1000, tokenStorage.getExpireIn())
        assertEquals(server.baseUrl().removePrefix("http://").trimEnd('/'), auth.resource.domain)

        try {
            repository.login(LoginType.PASSWORD, "fan@example.com", "wrong", "")
            fail("a wrong password logged in")
        } catch (e: AuthException.UserNameOrPasswordInCorrect) {
        }
        // The successful log-in above had stored a token; after the refused one it is empty.
        assertEquals("", tokenStorage.getAccessToken())
    }

    @Test
    fun signUpSendsAndChecksACodeRegistersThenLogsIn() = runBlocking {
        val email = "new@example.com"
        val sent = SendEmailVerificationCodeUseCase(repository)(SendEmailVerificationCodeParam(VerifyCodeType.SIGN_UP, email))
        assertEquals(SendCodeSuccess, sent)
        // The server records the code it issued for this email; the !! fails the test if none was
        // recorded.
        val code = server.verifyCode(email)!!
        val verify = VerifyEmailVerificationCodeUseCase(repository)
        // Picks a six-digit code that is sure to differ from the real one.
        val wrong = if (code == "000000") "000001" else "000000"
        assertTrue(verify(VerifyEmailCodeParam(VerifyCodeType.SIGN_UP, email, wrong)) !is VerifyCodeSuccess)
        // Only a successful check yields the tmpToken that sign-up needs next.
        val verified = verify(VerifyEmailCodeParam(VerifyCodeType.SIGN_UP, email, code)) as VerifyCodeSuccess

        // pass123 is the password the final log-in uses.
        val signedUp = PerformSignUpUseCase(repository)(PerformSignUpUseCase.Param(email, "pass123", verified.tmpToken!!))
        assertTrue(signedUp is AuthSuccess4)
        // FanRepositoryImpl sends through appApi, and the server files the data under the
        // signed-up email, which it can learn only from the token that HeaderInterceptor sends.
        val marketing = UpdateMarketingInfoUseCase(FanRepositoryImpl(session, cache, appApi))(SignUpParam(true, "CN", "86", "13800000000"))
        assertEquals(AuthSuccess2.INSTANCE, marketing)
        assertEquals(true, server.marketing[email]?.get("isMarketingAgree"))

        // Clearing the stored tokens makes the final check depend on the new log-in alone.
        tokenStorage.clear()
        assertTrue(PerformLoginUseCase(repository)(UsernameLoginParam(email, "pass123", null)) is LoginSuccess)
        assertEquals(email, server.userOf("Bearer ${tokenStorage.getAccessToken()}"))
    }
}
