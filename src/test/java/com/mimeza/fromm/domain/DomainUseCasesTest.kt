package com.mimeza.fromm.domain

import auth.Auth
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.auth.EmailLoginParam
import com.mimeza.fromm.domain.fan.usecases.auth.PerformResetPasswordUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.ResetPasswordFailure
import com.mimeza.fromm.domain.fan.usecases.auth.ResetPasswordSuccess
import com.mimeza.fromm.domain.fan.usecases.mqttpush.ObserveMqttPushUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import repositories.MqttPushRepository

class DomainUseCasesTest {

    private class FakeMqttPushRepository : MqttPushRepository {
        val calls = mutableListOf<String>()
        val payload: Flow<Any?> = flowOf("push")
        override suspend fun connect() { calls += "connect" }
        override suspend fun saveConnectionInfo() { calls += "saveConnectionInfo" }
        override suspend fun saveConnectionInfoForJPush(registrationId: String) { calls += "jpush" }
        override fun observePayload(): Flow<Any?> { calls += "observePayload"; return payload }
    }

    private class FakeAuthRepository(private val failReset: Boolean) : AuthRepository {
        var reset: Pair<String, String>? = null
        override fun loadLocalAuth(): Auth? = null
        override suspend fun login(type: AuthRepository.LoginType, account: String, password: String, extra: String): Auth =
            throw UnsupportedOperationException()
        override suspend fun refresh(oldRefreshToken: String): Auth = throw UnsupportedOperationException()
        override suspend fun resetPassword(oldPassword: String, newPassword: String) {
            if (failReset) throw IllegalStateException("server refused")
            reset = oldPassword to newPassword
        }
        override suspend fun sendEmailVerificationCode(type: AuthRepository.VerifyCodeType, email: String) = Unit
        override suspend fun signUp(email: String, password: String, extra: String): Auth = throw UnsupportedOperationException()
        override suspend fun verifyEmailVerificationCode(type: AuthRepository.VerifyCodeType, verificationCode: String, email: String) =
            throw UnsupportedOperationException()
        override suspend fun applyPresetAccessToken(accessToken: String): Auth = throw UnsupportedOperationException()
        override fun clearLocalDB() = Unit
    }

    @Test
    fun mqttPushConnectsBeforeHandingOutThePayload() = runTest {
        val repository = FakeMqttPushRepository()
        val result = ObserveMqttPushUseCase(repository)()
        assertEquals(listOf("connect", "observePayload"), repository.calls)
        assertSame(repository.payload, result.flow)
        assertEquals(listOf<Any?>("push"), result.flow.toList())
    }

    @Test
    fun resetPasswordPassesPasswordAndVerifiedKey() = runTest {
        val repository = FakeAuthRepository(failReset = false)
        val result = PerformResetPasswordUseCase(repository)(EmailLoginParam("a@b.c", "newPass1", "key-123"))
        assertEquals(ResetPasswordSuccess, result)
        assertEquals("newPass1" to "key-123", repository.reset)
    }

    @Test
    fun resetPasswordRepositoryErrorBecomesFailure() = runTest {
        val result = PerformResetPasswordUseCase(FakeAuthRepository(failReset = true))(EmailLoginParam("a@b.c", "p", "k"))
        assertEquals(ResetPasswordFailure, result)
    }
}
