/*
 * Runs sign-up from start to finish against the fixture's server. A VerifyEmailViewModel is
 * started for SIGN_UP, the code the server issued for the address is typed back in, and the
 * verifiedKey from the resulting ToPasswordForSignUp effect is handed to a PasswordViewModel. Each
 * step starts a collector on the view model's effects, then dispatches the action, then awaits the
 * result with a 30-second limit. The test ends by checking that the access token now kept in
 * fx.tokenStorage belongs to the new email on the server.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.VerifyCodeType
import com.mimeza.fromm.domain.fan.usecases.auth.PerformLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformResetPasswordUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformSignUpUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SendEmailVerificationCodeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyEmailVerificationCodeUseCase
import com.mimeza.fromm.feature.fan.auth.AuthTestGraph
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.password.OnClickConfirmButton
import com.mimeza.fromm.feature.fan.auth.screen.password.OnPasswordTextFieldTextChanged
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordViewModel
import com.mimeza.fromm.feature.fan.auth.screen.password.SignUpCompletedEffect
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign up: the screen mails a code, the six digits typed give the verified key, the password step registers the user. */
@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each run gets its own graph and
     * its own fixture server.
     */
    private val graph = AuthTestGraph()
    private val fx = graph.fx

    /**
     * Stops the fixture's server after each test, whether the test passed or failed.
     */
    @After
    fun stop() = fx.server.stop()

    @Test
    fun codeThenPasswordRegisters() = runBlocking {
        val email = "new@example.com"
        val verify = VerifyEmailViewModel(graph.eventLogger, graph.preload, SendEmailVerificationCodeUseCase(fx.auth),
            VerifyEmailVerificationCodeUseCase(fx.auth), fx.auth)
        // With UNDISPATCHED the async body runs at once up to its first suspension, so it is
        // already collecting before OnCreate is dispatched. An effect sent earlier than that could
        // otherwise be missed.
        val sent = async(start = CoroutineStart.UNDISPATCHED) { verify.effects.first() }
        verify.action(OnCreate(VerifyCodeType.SIGN_UP, email))
        // The first effect after OnCreate must be the countdown, which the test takes as the sign
        // that the code was sent. The timeout turns a hang into a failure after 30 seconds.
        assertEquals(ShowCountDownEffect, withTimeout(30000) { sent.await() })

        val key = async(start = CoroutineStart.UNDISPATCHED) { verify.effects.first() }
        // The server recorded the code it issued for this email when OnCreate ran. The !! makes
        // the test fail at once if no code was recorded, for example when the send step never
        // reached the server.
        verify.action(OnCodeChanged(Direction.SIGN_UP, TextFieldValue(fx.server.verifyCode(email)!!), email))
        // The cast throws if the first effect after the code is any other type, so a wrong effect
        // fails the test here.
        val verifiedKey = (withTimeout(30000) { key.await() } as ToPasswordForSignUp).verifiedKey

        val password = PasswordViewModel(graph.eventLogger, PerformLoginUseCase(fx.auth), graph.preload,
            PerformResetPasswordUseCase(fx.auth), PerformSignUpUseCase(fx.auth), graph.errorLogger, UpdateMarketingInfoUseCase(FanRepositoryImpl(fx.session, fx.cache, fx.appApi)))
        // Collects exactly two effects. Only the second, at index 1, is asserted below; the first
        // is not checked.
        val effects = async(start = CoroutineStart.UNDISPATCHED) { password.effects.take(2).toList() }
        password.dispatchAction(OnPasswordTextFieldTextChanged(TextFieldValue("pass1234")))
        // Waits until the typed password has enabled the complete button, so the confirm click is
        // not dispatched while the state still has it disabled.
        withTimeout(30000) { password.state.first { it.isCompleteButtonEnabled } }
        // Passes the same email and the key taken from the verify screen's effect into the confirm
        // click.
        password.dispatchAction(OnClickConfirmButton(Direction.SIGN_UP, email, true, verifiedKey))

        assertEquals(SignUpCompletedEffect, withTimeout(30000) { effects.await() }[1])
        // Builds a "Bearer <token>" header value from the stored access token. The server maps it
        // back to a user, so equality with the email shows that the token saved after sign-up
        // belongs to the new account.
        assertEquals(email, fx.server.userOf("Bearer ${fx.tokenStorage.getAccessToken()}"))
    }
}
