/*
 * Maps each chat background result to a dialog description and passes it to the showDialog
 * callback given by the caller. The view model is reached only from the first dialog's confirm
 * click, which sends CloseAction.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.chat.R
import app.text.ResourceText

// Turns a dialog effect into the dialog to show
internal class ChatBackgroundDialogEffect(
    private val showDialog: (DialogState) -> Unit,
    private val viewModel: ChatBackgroundViewModel
) : suspend (ChatBackgroundFeatureState.ResultListener) -> Unit {
    override suspend fun invoke(result: ChatBackgroundFeatureState.ResultListener) {
        // The when is an expression with no else, so it must cover every ResultListener case, and
        // a new case needs a branch here.
        val dialogState: DialogState = when (result) {
            // Two-button dialog; only confirm has a callback here, so cancelling sends nothing to
            // the view model.
            ChatBackgroundFeatureState.ResultListener.ChatMessageState -> DialogCustomContent(
                title = ResourceText(R.string.android_foreground_background_alert_title),
                body = ResourceText(R.string.android_foreground_background_alert_title_sub),
                confirmText = ResourceText(R.string.android_foreground_background_alert_confirm_button),
                cancelText = ResourceText(R.string.android_foreground_background_alert_cancel_button),
                onConfirmClick = { viewModel.handleAction(CloseAction) },
            )
            // Only a confirm text is given and no click handler, so this dialog triggers no view
            // model action.
            ChatBackgroundFeatureState.ResultListener.BatchTranslateParam -> DialogCustomContent(
                title = ResourceText(R.string.android_common_alert_title),
                body = ResourceText(R.string.android_common_alert_subtitle),
                confirmText = ResourceText(R.string.android_common_alert_button),
            )
            // Falls back to the shared unknown-error dialog with its default content.
            ChatBackgroundFeatureState.ResultListener.ChatLocals -> DialogUnknownErrorContent()
        }
        // Every branch yields a state, so exactly one dialog is shown per result.
        showDialog(dialogState)
    }
}
