package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

data object BackClick : WithdrawalAction

data object WithdrawalClick : WithdrawalAction

data object ToggleWithdrawalChecked : WithdrawalAction

/** Sent by the confirm button of the withdrawal dialog. */
data object WithdrawalSubmit : WithdrawalAction
