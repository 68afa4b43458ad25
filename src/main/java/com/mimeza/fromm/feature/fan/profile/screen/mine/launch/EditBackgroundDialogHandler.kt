/*
 * Turns an edit-background effect into one dialog state and hands it to the caller's showDialog
 * callback, choosing a confirm dialog, a message error or a generic error by the effect's type.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.PlainText
import app.text.ResourceText

internal suspend fun EditBackgroundDialogHandler(
    request: EditBackgroundEffect,
    showDialog: (DialogState) -> Unit,
    viewModel: MyProfileViewModel,
) {
    // This when is used as a value.
    val dialogState: DialogState = when (request) {
        // ShowUpdateEffect is matched by equality, not by type; confirming dispatches
        // ResetBackground and then ResetProfileImage, in that order.
        ShowUpdateEffect -> {
            DialogCustomContent(
                body = ResourceText(2131952720),
                confirmText = ResourceText(2131952719),
                cancelText = ResourceText(2131952718),
                onConfirmClick = {
                    viewModel.dispatchAction(ResetBackground)
                    viewModel.dispatchAction(ResetProfileImage)
                },
            )
        }

        is ShowCommonError -> {
            CommonError(message = PlainText(request.message))
        }

        // NotifyCommonError; the effect type is a Java interface, so the branch takes any other.
        else -> {
            DialogUnknownErrorContent()
        }
    }
    // Showing the dialog is left to showDialog, which is called once for each effect.
    showDialog(dialogState)
}
