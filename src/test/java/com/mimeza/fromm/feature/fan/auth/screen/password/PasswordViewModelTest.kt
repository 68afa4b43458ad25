/*
 * Drives PasswordViewModel through a refused sign-in and then a password reset, against the
 * fixture's server. The reset code is requested through the use cases, read back from the stub
 * server and verified into a tmpToken. The tmpToken is then passed to a second view model's
 * confirm action. A successful reset must emit Authorized and then PasswordSubmitEvent, and it
 * leaves a token the server resolves to the fixture user.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password

import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.VerifyCodeType
import com.mimeza.fromm.domain.fan.usecases.auth.PerformLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformResetPasswordUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformSignUpUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SendEmailVerificationCodeParam
import com.mimeza.fromm.domain.fan.usecases.auth.SendEmailVerificationCodeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyCodeSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyEmailCodeParam
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyEmailVerificationCodeUseCase
import com.mimeza.fromm.feature.fan.auth.AuthTestGraph
import com.mimeza.fromm.feature.fan.auth.route.Direction
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Password step: a wrong password is refused in place; a reset with a mailed code sets the new password and signs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordViewModelTest {
    private val graph = AuthTestGraph()
    private val fx = graph.fx

    @After
    fun stop() = fx.server.stop()

    /**
     * Builds a new view model on each call, all over the same fixture and graph.
     */
    private fun viewModel() = PasswordViewModel(
        graph.eventLogger, PerformLoginUseCase(fx.auth), graph.preload, PerformResetPasswordUseCase(fx.auth),
        PerformSignUpUseCase(fx.auth), graph.errorLogger, UpdateMarketingInfoUseCase(FanRepositoryImpl(fx.session, fx.cache, fx.appApi)),
    )

    @Test
    fun wrongPasswordThenResetAndSignIn() = runBlocking {
        val signIn = viewModel()
        signIn.dispatchAction(OnPasswordTextFieldTextChanged(TextFieldValue("wrongpass1")))
        signIn.dispatchAction(OnClickConfirmButton(Direction.SIGN_IN, fx.user, false, null))
        // A wrong password shows up as the INCORRECT error in the state rather than as an effect.
        withTimeout(30000) { signIn.state.first { it.errorType == PasswordState.ErrorType.INCORRECT } }

        SendEmailVerificationCodeUseCase(fx.auth)(SendEmailVerificationCodeParam(VerifyCodeType.PASSWORD_RESET, fx.user))
        // The stub server keeps the mailed code, so the test reads it back instead of receiving a
        // mail.
        val code = fx.server.verifyCode(fx.user, 2)!!
        // The cast fails the test if the verification result is anything other than
        // VerifyCodeSuccess.
        val key = (VerifyEmailVerificationCodeUseCase(fx.auth)(VerifyEmailCodeParam(VerifyCodeType.PASSWORD_RESET, fx.user, code)) as VerifyCodeSuccess).tmpToken
        // A second view model keeps the error state from the failed attempt out of the reset.
        val reset = viewModel()
        // Started UNDISPATCHED and taking two items, so both effects of the reset are caught.
        val effects = async(start = CoroutineStart.UNDISPATCHED) { reset.effects.take(2).toList() }
        reset.dispatchAction(OnPasswordTextFieldTextChanged(TextFieldValue("newpass12")))
        withTimeout(30000) { reset.state.first { it.isCompleteButtonEnabled } }
        reset.dispatchAction(OnClickConfirmButton(Direction.RESET_PASSWORD, fx.user, false, key))

        val got = withTimeout(30000) { effects.await() }
        assertTrue(got[0] is Authorized)
        assertEquals(PasswordSubmitEvent, got[1])
        // The new session's access token resolves to the fixture user on the server.
        assertEquals(fx.user, fx.server.userOf("Bearer ${fx.tokenStorage.getAccessToken()}"))
    }
}
