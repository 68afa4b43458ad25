/*
 * Turns a SettingMainIntent into a dialog description and passes it to showDialog. Two cases build
 * confirm dialogs whose confirm button sends an action back through the view model's emitAction,
 * and the third shows a generic unknown-error dialog.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.ResourceText

private class SettingMainDialogEffect(
    private val showDialog: (DialogState) -> Unit,
    private val viewModel: ArtiChatSettingViewModel
) {
    operator fun invoke(effect: SettingMainIntent) {
        // Used as an expression, this when must cover every case, so a new SettingMainIntent
        // subtype needs a branch here.
        val state = when (effect) {
            // Confirming sends Report; no cancel handler is passed.
            ComposableLifecycleHandler -> {
                DialogCustomContent(
                    title = ResourceText(R.string.setting_report_title),
                    body = ResourceText(R.string.setting_report_description),
                    confirmText = ResourceText(R.string.setting_report_confirm_btn),
                    cancelText = ResourceText(R.string.setting_report_cancel_btn),
                    onConfirmClick = { viewModel.emitAction(Report) }
                )
            }

            // Same shape, but confirming sends Block.
            UserLevelSwitchMap -> {
                DialogCustomContent(
                    title = ResourceText(R.string.setting_block_title),
                    body = ResourceText(R.string.setting_block_description),
                    confirmText = ResourceText(R.string.setting_block_confirm_btn),
                    cancelText = ResourceText(R.string.setting_block_cancel_btn),
                    onConfirmClick = { viewModel.emitAction(Block) }
                )
            }

            ErrorSignals -> {
                DialogUnknownErrorContent()
            }
        }
        // Called once per invoke, with the state the matching branch built.
        showDialog(state)
    }
}
