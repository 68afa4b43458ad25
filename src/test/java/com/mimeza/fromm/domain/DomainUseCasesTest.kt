/*
 * Tests three use cases against small in-file implementations of their repository interfaces, with
 * no server or database. FakeMqttPushRepository records the order of calls, FakeAuthRepository
 * stores the reset arguments or throws, and FakeLiveChatRepository answers or throws depending on
 * whether its channel is frozen. The tests run under runTest, so suspending calls finish without
 * real delays.
 */
package com.mimeza.fromm.domain

import auth.Auth
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.auth.EmailLoginParam
import com.mimeza.fromm.domain.fan.usecases.auth.PerformResetPasswordUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.ResetPasswordFailure
import com.mimeza.fromm.domain.fan.usecases.auth.ResetPasswordSuccess
import com.mimeza.fromm.domain.fan.usecases.mqttpush.ObserveMqttPushUseCase
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository
import com.mimeza.fromm.domain.live.usecases.SendMessageFailure
import com.mimeza.fromm.domain.live.usecases.SendMessageFromHostUseCase
import com.mimeza.fromm.domain.live.usecases.SendMessageSuccess
import com.mimeza.fromm.domain.live.usecases.SendMessageToLiveParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import live.room.model.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import repositories.MqttPushRepository

class DomainUseCasesTest {

    /**
     * Appends each call's name to calls so the test can check which calls ObserveMqttPushUseCase
     * makes and in what order.
     */
    private class FakeMqttPushRepository : MqttPushRepository {
        val calls = mutableListOf<String>()
        /**
         * One fixed flow kept as a field, so the test can check that the use case hands back this
         * same instance.
         */
        val payload: Flow<Any?> = flowOf("push")
        override suspend fun connect() { calls += "connect" }
        override suspend fun saveConnectionInfo() { calls += "saveConnectionInfo" }
        override suspend fun saveConnectionInfoForJPush(registrationId: String) { calls += "jpush" }
        override fun observePayload(): Flow<Any?> { calls += "observePayload"; return payload }
    }

    /**
     * resetPassword either throws or records its arguments; the suspending methods that return
     * Auth, and verifyEmailVerificationCode, throw UnsupportedOperationException, so a use case
     * reaching them would fail the test.
     */
    private class FakeAuthRepository(private val failReset: Boolean) : AuthRepository {
        /**
         * Null until a reset succeeds, then password to verifiedKey in that order.
         */
        var reset: Pair<String, String>? = null
        override fun loadLocalAuth(): Auth? = null
        override suspend fun login(type: AuthRepository.LoginType, account: String, password: String, extra: String): Auth =
            throw UnsupportedOperationException()
        override suspend fun refresh(oldRefreshToken: String): Auth = throw UnsupportedOperationException()
        override suspend fun resetPassword(password: String, verifiedKey: String) {
            // With failReset set, throws; the use case is expected to answer ResetPasswordFailure
            // instead, as the last test checks.
            if (failReset) throw IllegalStateException("server refused")
            reset = password to verifiedKey
        }
        override suspend fun sendEmailVerificationCode(type: AuthRepository.VerifyCodeType, email: String) = Unit
        override suspend fun signUp(password: String, deviceUuid: String, verifiedToken: String): Auth = throw UnsupportedOperationException()
        override suspend fun verifyEmailVerificationCode(type: AuthRepository.VerifyCodeType, verificationCode: String, email: String) =
            throw UnsupportedOperationException()
        override suspend fun applyPresetAccessToken(accessToken: String): Auth = throw UnsupportedOperationException()
        override fun clearLocalDB() = Unit
        override suspend fun clear() = Unit
        override suspend fun getDeviceId(): String = ""
        override suspend fun isEmailRegistered(email: String): Boolean = email == "fan@example.com"
    }

    /**
     * frozen decides both what isCurrChannelFrozen returns and whether sendArtiMessage throws.
     */
    private class FakeLiveChatRepository(private val frozen: Boolean) : LiveChatRepository {
        override suspend fun connect(nickname: String, userId: String, channelUrl: String, accessToken: String) = Unit
        override suspend fun sendMessage(message: String): Message = throw UnsupportedOperationException()
        /**
         * Returns the sent text inside a Message whose other fields are fixed.
         */
        override suspend fun sendArtiMessage(apiAuthKey: Pair<String, String>, message: String): Message {
            if (frozen) throw IllegalStateException("channel is frozen")
            return Message(1L, message, "host", "host-id", 1000L)
        }
        override suspend fun deleteMessage(apiAuthKey: Pair<String, String>, messageId: Long) = Unit
        override suspend fun banUser(apiAuthKey: Pair<String, String>, userId: String, reason: String) = Unit
        override suspend fun muteUser(apiAuthKey: Pair<String, String>, userId: String, mutedMinutes: Int) = Unit
        override suspend fun reportUser(apiAuthKey: Pair<String, String>, userId: String, reason: String, messageId: Long) = Unit
        override suspend fun getPreviousMessages(messageId: Long, limit: Int, reverse: Boolean): List<Message> = emptyList()
        override suspend fun freezeChat(apiAuthKey: Pair<String, String>, muted: Boolean) = Unit
        override suspend fun getLiveState(): LiveState = LiveState.ONGOING
        override suspend fun getLiked(): Int = 0
        override suspend fun getMuted(): Boolean = false
        override suspend fun getRemainingMuteDuration(): Long = 0L
        override suspend fun getParticipantCount(): Int = 0
        override suspend fun isCurrChannelFrozen(): Boolean = frozen
    }

    @Test
    fun hostMessageIsSentOrAnsweredWithFailure() = runTest {
        val param = SendMessageToLiveParam("hello", "channel" to "room")
        val sent = SendMessageFromHostUseCase(FakeLiveChatRepository(frozen = false)).sendMessageFromHost(param)
        assertEquals("hello", (sent as SendMessageSuccess).message.content)
        val refused = SendMessageFromHostUseCase(FakeLiveChatRepository(frozen = true)).sendMessageFromHost(param)
        // With frozen set, both the frozen check and the send refuse, so either path must end in
        // SendMessageFailure.
        assertEquals(SendMessageFailure, refused)
    }

    @Test
    fun mqttPushConnectsBeforeHandingOutThePayload() = runTest {
        val repository = FakeMqttPushRepository()
        val result = ObserveMqttPushUseCase(repository)()
        // connect must come before observePayload, and no other call is expected, so
        // saveConnectionInfo and the JPush call must not happen.
        assertEquals(listOf("connect", "observePayload"), repository.calls)
        // assertSame checks identity: the use case must hand back the repository's flow without
        // wrapping it.
        assertSame(repository.payload, result.flow)
        // Collecting the flow yields its single "push" value.
        assertEquals(listOf<Any?>("push"), result.flow.toList())
    }

    @Test
    fun resetPasswordPassesPasswordAndVerifiedKey() = runTest {
        val repository = FakeAuthRepository(failReset = false)
        val result = PerformResetPasswordUseCase(repository)(EmailLoginParam("a@b.c", "newPass1", "key-123"))
        assertEquals(ResetPasswordSuccess, result)
        // The password and the key must reach the repository in that order, not swapped.
        assertEquals("newPass1" to "key-123", repository.reset)
    }

    @Test
    fun resetPasswordRepositoryErrorBecomesFailure() = runTest {
        val result = PerformResetPasswordUseCase(FakeAuthRepository(failReset = true))(EmailLoginParam("a@b.c", "p", "k"))
        // The IllegalStateException thrown by the repository must not escape; the use case returns
        // ResetPasswordFailure.
        assertEquals(ResetPasswordFailure, result)
    }
}
