/*
 * Routes each screen action to either a state reduction or an emitted effect; a submit runs the
 * withdrawal use case between loading states and maps its result to a follow-up effect.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import com.mimeza.fromm.domain.fan.usecases.user.WithdrawalActivePurchasesExist
import com.mimeza.fromm.domain.fan.usecases.user.WithdrawalFailure
import com.mimeza.fromm.domain.fan.usecases.user.WithdrawalSuccess

internal suspend fun WithdrawalViewModel.handleAction(action: WithdrawalAction) = when (action) {
    BackClick -> emitEffect(WithdrawalCancel)
    WithdrawalClick -> emitEffect(ConfirmWithdrawal)
    ToggleWithdrawalChecked -> reduceState(ChangeWithdrawalChecked.INSTANCE)
    WithdrawalSubmit -> {
        reduceState(ShowLoading.INSTANCE)
        when (userUseCase()) {
            WithdrawalSuccess -> emitEffect(WithdrawalDone)
            WithdrawalActivePurchasesExist -> emitEffect(ShowError)
            WithdrawalFailure -> emitEffect(DismissDialog)
        }
        reduceState(HideLoading.INSTANCE)
    }
    else -> Unit
}
