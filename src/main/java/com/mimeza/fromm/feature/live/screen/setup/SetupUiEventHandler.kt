package com.mimeza.fromm.feature.live.screen.setup

import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

internal suspend fun showSetupUiEvent(
    event: SetupUiEvent,
    viewModel: SetUpViewModel,
    showDialog: (DialogState) -> Unit,
) {
    // Every SetupUiEvent maps to exactly one dialog, so showDialog runs once per event.
    showDialog(
        when (event) {
            // Only this dialog reports confirmation back, via handleErrorOKDialogClicked on the
            // view model.
            PickResult ->
                DialogCustomContent(
                    title = ResourceText(R.string.dialog_select_background_setup_error_title),
                    body = ResourceText(R.string.dialog_select_background_setup_error_text),
                    confirmText = ResourceText(R.string.confirm),
                    onConfirmClick = viewModel::handleErrorOKDialogClicked,
                )

            // No view model callback is passed for this dialog. SetupUiEvent is a Java interface,
            // so the when needs an else: CancelledResult takes it.
            else -> DialogUnknownErrorContent()
        }
    )
}
