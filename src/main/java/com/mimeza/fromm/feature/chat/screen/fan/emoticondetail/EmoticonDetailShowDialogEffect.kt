/*
 * Turns a dialog effect into a dialog state for showDialog, and ShowDialogEffect, the only case
 * handled, becomes an unknown-error dialog.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

class EmoticonDetailShowDialogEffect(
    private val showDialog: (DialogState) -> Unit
) {
    suspend operator fun invoke(effect: ShowDialogEffect) {
        when (effect) {
            ShowDialogEffect -> showDialog(DialogUnknownErrorContent())
        }
    }
}
