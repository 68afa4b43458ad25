package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.fan.R
import app.text.PlainText
import app.text.ResourceText

/**
 * Builds the splash flow's [DialogCustomContent] per [SplashEffect.Execute] and hands it to
 * [showDialog]. The first commit's factory (its full copy waits in unbuilt/) also builds three
 * dialogs for effects this version's view model never emits.
 */
class SplashDialogFactory(
    private val showDialog: (DialogCustomContent) -> Unit,
    private val viewModel: SplashViewModel,
    private val className: String,
) {
    suspend operator fun invoke(message: SplashEffect.Execute) {
        // This `when` is an expression with no else branch, so it must cover every Execute effect. A
        // new case won't compile until it gets a dialog here.
        val dialog = when (message) {
            // Only the optional update sets cancel text and onCancel; the other cases leave both to
            // DialogCustomContent's defaults. Its cancel skips this version.
            SplashEffect.ShowLatestVersionUpdateDialog -> DialogCustomContent(
                title = ResourceText(R.string.splash_message_style_title),
                body = ResourceText(R.string.splash_message_style_body),
                cancelText = ResourceText(R.string.splash_message_style_cancel),
                confirmText = ResourceText(R.string.update),
                onConfirmClick = SplashActionDispatcher(viewModel, 0),
                onCancelClick = SplashAgreeAction(1, viewModel, className),
            )
            is SplashEffect.ShowServiceCheckDialog -> DialogCustomContent(
                title = PlainText(message.title),
                body = PlainText(message.content),
                confirmText = ResourceText(R.string.confirm),
                onConfirmClick = SplashActionDispatcher(viewModel, 5),
            )
            SplashEffect.ShowForceUpdateDialog -> DialogCustomContent(
                title = ResourceText(R.string.splash_bottom_sheet_title),
                body = ResourceText(R.string.splash_bottom_sheet_body),
                confirmText = ResourceText(R.string.confirm),
                onConfirmClick = SplashActionDispatcher(viewModel, 6),
            )
        }
        // Exactly one dialog is built per message and passed on once.
        showDialog(dialog)
    }
}
