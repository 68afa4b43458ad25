package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import com.mimeza.fromm.domain.fan.repositories.AuthRepository.VerifyCodeType
import com.mimeza.fromm.feature.fan.auth.route.Direction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs on create: starts forwarding screen effects to [handleEffect] and asks the
 * view model to send a verification code for the given [direction].
 */
internal class VerifyEmailLifecycleHandler(
    private val viewModel: VerifyEmailViewModel,
    private val handleEffect: (VerifyEmailEffect) -> Unit,
    private val direction: Direction,
    private val email: String
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // With the immediate dispatcher, starting on the main thread subscribes the collector
        // before OnCreate is sent below, so effects it triggers are not missed.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(VerifyEmailEffectFilter { handleEffect(it) })
        }

        // Any direction other than sign-up requests a password-reset code.
        val type = when (direction) {
            Direction.SIGN_UP -> VerifyCodeType.SIGN_UP
            else -> VerifyCodeType.PASSWORD_RESET
        }

        viewModel.action(OnCreate(type, email))
    }
}
