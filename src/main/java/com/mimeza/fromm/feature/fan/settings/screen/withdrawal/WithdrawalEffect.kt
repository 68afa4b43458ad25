package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import com.mimeza.fromm.core.architecture.mvi.MviMarker

sealed interface WithdrawalEffect : MviMarker {
    /** Effects the route hands to its navigation callback. */
    sealed interface Navigation : WithdrawalEffect

    /** Any failure while the view model handles an action. */
    data object HandleRequestError : WithdrawalEffect
}

/** The account is gone: the app starts again. */
data object WithdrawalConfirm : WithdrawalEffect.Navigation

data object WithdrawalCancel : WithdrawalEffect.Navigation

/** Effects that open or close the screen's dialogs. */
sealed interface WithdrawalDialogEffect : WithdrawalEffect

data object ConfirmWithdrawal : WithdrawalDialogEffect

data object WithdrawalDone : WithdrawalDialogEffect

data object DismissDialog : WithdrawalDialogEffect

/** The server refused the withdrawal because purchases are still active. */
data object ShowError : WithdrawalEffect
