/*
 * Maps each ChatMessage case to one DialogCustomContent and passes it to showDialog. Fixed cases
 * take their title and body from string resources, while AlreadySubscribedResult shows its own
 * title and body as PlainText. Every button is wired to an action on the shared viewModel. Each
 * SplashActionDispatcher gets its own integer code, so a click is routed back into the view model.
 */
package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.fan.R
import app.text.PlainText
import app.text.ResourceText

/**
 * Builds the splash flow's [DialogCustomContent] per [ChatMessage] and hands it to
 * [showDialog].
 */
class SplashDialogFactory(
    private val showDialog: (DialogCustomContent) -> Unit,
    private val viewModel: SplashViewModel,
    private val className: String,
) {
    suspend operator fun invoke(message: ChatMessage) {
        // Each branch builds a new DialogCustomContent and new action objects, so no dispatcher
        // instance is shared between two dialogs.
        val dialog = when (message) {
            // This is the only case whose cancel goes to SplashAgreeAction, with 1 and className,
            // instead of to SplashActionDispatcher. Confirm dispatches code 0.
            ChatMessage.MessageStyle -> DialogCustomContent(
                title = ResourceText(R.string.splash_message_style_title),
                message = ResourceText(R.string.splash_message_style_body),
                cancelButtonText = ResourceText(R.string.splash_message_style_cancel),
                confirmButtonText = ResourceText(R.string.update),
                onConfirm = SplashActionDispatcher(viewModel, 0),
                onCancel = SplashAgreeAction(1, viewModel, className),
            )
            // This dialog sets no cancel text or handler, so it has one button. Confirm dispatches
            // code 1.
            ChatMessage.WxPayParams -> DialogCustomContent(
                title = ResourceText(R.string.splash_wx_pay_title),
                message = ResourceText(R.string.splash_wx_pay_body),
                confirmButtonText = ResourceText(R.string.splash_wx_pay_confirm),
                onConfirm = SplashActionDispatcher(viewModel, 1),
            )
            // Built the same way as WxPayParams, with confirm dispatching code 2.
            ChatMessage.PickResult -> DialogCustomContent(
                title = ResourceText(R.string.splash_pick_result_title),
                message = ResourceText(R.string.splash_pick_result_body),
                confirmButtonText = ResourceText(R.string.splash_pick_result_confirm),
                onConfirm = SplashActionDispatcher(viewModel, 2),
            )
            // This is the only case with both buttons on SplashActionDispatcher: confirm sends
            // code 3 and cancel sends code 4.
            ChatMessage.CancelledResult -> DialogCustomContent(
                title = ResourceText(R.string.splash_cancelled_title),
                message = ResourceText(R.string.splash_cancelled_body),
                cancelButtonText = ResourceText(R.string.splash_cancelled_cancel),
                confirmButtonText = ResourceText(R.string.splash_cancelled_confirm),
                onConfirm = SplashActionDispatcher(viewModel, 3),
                onCancel = SplashActionDispatcher(viewModel, 4),
            )
            is ChatMessage.AlreadySubscribedResult -> DialogCustomContent(
                title = PlainText(message.title),
                message = PlainText(message.body),
                confirmButtonText = ResourceText(R.string.confirm),
                onConfirm = SplashActionDispatcher(viewModel, 5),
            )
            // Confirm sends code 6 and uses the shared confirm string rather than a case-specific
            // one.
            ChatMessage.BottomSheetRequest -> DialogCustomContent(
                title = ResourceText(R.string.splash_bottom_sheet_title),
                message = ResourceText(R.string.splash_bottom_sheet_body),
                confirmButtonText = ResourceText(R.string.confirm),
                onConfirm = SplashActionDispatcher(viewModel, 6),
            )
        }
        // Runs once per invoke, after the when has picked the dialog; no branch shows anything
        // itself.
        showDialog(dialog)
    }
}
