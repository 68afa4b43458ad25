package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import com.mimeza.fromm.domain.fan.usecases.user.Pending
import com.mimeza.fromm.domain.fan.usecases.user.Rejected
import com.mimeza.fromm.domain.fan.usecases.user.Updated

internal suspend fun WithdrawalViewModel.handleAction(action: WithdrawalAction) = when (action) {
    BackClick -> emitEffect(NavigateBack)
    WithdrawalClick -> emitEffect(ConfirmWithdrawal)
    ToggleWithdrawalChecked -> reduceState(ChangeWithdrawalChecked)
    // Loading is shown before the user use case runs and hidden after whichever result branch ran.
    WithdrawalSubmit -> {
        reduceState(ShowLoading)
        when (userUseCase()) {
            Updated -> emitEffect(WithdrawalDone)
            Rejected -> emitEffect(ShowError)
            // Pending reports neither done nor error; it only closes the dialog.
            Pending -> emitEffect(DismissDialog)
        }
        reduceState(HideLoading)
    }
}
