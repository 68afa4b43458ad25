/*
 * Maps each MainSettingEffect to a dialog shown through the caller's showDialog. Three of the
 * dialogs wire their confirm button back into SettingsMainViewModel as a new action. Only confirm
 * clicks send anything back, because no cancel callback is passed to any dialog here, so the
 * message-effect dialog and every cancel leave the view model untouched.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.feature.fan.settings.R
import app.text.ResourceText

private fun showMainSettingEffect(
    showDialog: (DialogState) -> Unit,
    viewModel: SettingsMainViewModel,
    effect: MainSettingEffect,
) {
    when (effect) {
        // A cancelled result offers a retry. Confirming re-sends CheckAgreementResult with AGREE,
        // the same action as agreeing, so the agreement step runs again.
        CancelledResult -> {
            showDialog(
                DialogCustomContent(
                    message = ResourceText(R.string.settings_main_dialog_delete_account_retry_body),
                    confirmText = ResourceText(R.string.settings_main_dialog_delete_account_retry_confirm),
                    cancelText = ResourceText(R.string.settings_main_dialog_delete_account_retry_cancel),
                    onConfirmClick = {
                        viewModel.handleIntent(
                            MainSettingAction.CheckAgreementResult(
                                MainSettingAgreement.AGREE,
                            ),
                        )
                    },
                )
            )
        }

        // The billing dialog's confirm sends ConfirmAlreadySubscribed to the view model.
        AlreadySubscribedResult -> {
            showDialog(
                DialogCustomContent(
                    message = ResourceText(R.string.settings_main_dialog_delete_account_billing_body),
                    confirmText = ResourceText(R.string.settings_main_dialog_delete_account_billing_confirm),
                    cancelText = ResourceText(R.string.settings_main_dialog_delete_account_billing_cancel),
                    onConfirmClick = {
                        viewModel.handleIntent(MainSettingAction.ConfirmAlreadySubscribed)
                    },
                )
            )
        }

        // Shows only the generic unknown-error dialog and sends no action back.
        ChatMessage -> {
            showDialog(DialogUnknownErrorContent())
        }

        // Uses the subscribed-cancelled texts but confirms with the same ConfirmAlreadySubscribed
        // action as the billing case above.
        BottomSheetRequest -> {
            showDialog(
                DialogCustomContent(
                    message = ResourceText(R.string.settings_dialog_subscribed_cancelled_body),
                    confirmText = ResourceText(R.string.settings_dialog_subscribed_cancelled_confirm),
                    cancelText = ResourceText(R.string.settings_dialog_subscribed_cancelled_cancel),
                    onConfirmClick = {
                        viewModel.handleIntent(MainSettingAction.ConfirmAlreadySubscribed)
                    },
                )
            )
        }
    }
}
