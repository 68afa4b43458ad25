/*
 * Runs the withdrawal screen's actions. Each action, whether it comes in as a generic intent or
 * from onConfirmWithdrawal, is passed to handleAction in a new coroutine on viewModelScope. Any
 * throwable handed to handleException becomes a HandleRequestError effect.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.fan.usecases.user.WithdrawalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawalViewModel @Inject constructor(
    internal val userUseCase: WithdrawalUseCase
) : BaseViewModel<WithdrawalState, WithdrawalAction, WithdrawalEffect>(
    WithdrawalState(false, false)
) {
    override fun handleIntent(intent: MviAction) {
        // The cast is a precondition: any MviAction that is not a WithdrawalAction throws
        // ClassCastException here.
        intent as WithdrawalAction
        action(intent)
    }

    override suspend fun handleException(throwable: Throwable) {
        emitEffect(WithdrawalEffect.HandleRequestError)
    }

    override fun action(action: WithdrawalAction) {
        viewModelScope.launch(dispatcher) {
            handleAction(action)
        }
    }

    fun onConfirmWithdrawal() = action(WithdrawalSubmit)
}
