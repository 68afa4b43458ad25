package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

private suspend fun dismissOnEffect(
    effect: EditStatusEffect,
    showDialog: (DialogState) -> Unit
) {
    // The single branch shows the unknown-error dialog for every effect.
    when (effect) {
        ShowUnknownError.INSTANCE -> showDialog(DialogUnknownErrorContent())
    }
}
