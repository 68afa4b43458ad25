/*
 * Maps a chat-room ToastState to the DialogState passed to the caller's showDialog callback,
 * calling it once per invocation. Each branch builds dialog content from string resource ids.
 * Branches with click handlers report the user's choice back to ArtiChatRoomViewModel as events
 * through send, so the view model acts on the choice and this code does not.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.ResourceText

/**
 * The when is used as an expression with no else branch, so it must cover every ToastState case,
 * and a new case needs a branch here.
 */
fun showChatRoomDialog(
    context: Context?,
    showDialog: (DialogState) -> Unit,
    viewModel: ArtiChatRoomViewModel,
    state: ToastState
) {
    showDialog(
        when (state) {
            AlertNotice -> DialogCustomContent(
                title = ResourceText(2131951870),
                body = ResourceText(2131951869),
                confirmText = ResourceText(2131951868)
            )

            Richnotice -> {
                // Only this branch reads context, and the elvis fallback keeps a null context from
                // failing the call. The empty args list means the resource is formatted with no
                // arguments.
                val args = emptyList<Any>()
                // The body text is an HTML string resource rendered as an annotated string
                val htmlString = context?.getString(2131952318, *args.toTypedArray()) ?: ""
                DialogCustomContent(
                    annotatedBody = AnnotatedString.fromHtml(htmlString),
                    confirmText = ResourceText(2131952319),
                )
            }

            // Confirm and cancel send distinct events, so the view model can tell which button was
            // pressed. ChatAction below follows the same pattern.
            BrowserIntent -> DialogCustomContent(
                title = ResourceText(2131951943),
                body = ResourceText(2131951942),
                confirmText = ResourceText(2131951930),
                cancelText = ResourceText(2131951856),
                onConfirmClick = {
                    viewModel.send(OnBuiltInBrowserLinkOpenClicked)
                },
                onCancelClick = {
                    viewModel.send(OnBuiltInBrowserLinkCancelClicked)
                }
            )

            ChatAction -> DialogCustomContent(
                title = ResourceText(2131952647),
                body = ResourceText(2131952644),
                confirmText = ResourceText(2131952643),
                cancelText = ResourceText(2131952645),
                onConfirmClick = {
                    viewModel.send(OnChatActionProceedClicked)
                },
                onCancelClick = {
                    viewModel.send(OnChatActionCancelClicked)
                }
            )

            ShareNotice -> DialogCustomContent(
                body = ResourceText(2131951914),
                confirmText = ResourceText(2131951915)
            )

            Unlockparty -> DialogCustomContent(
                title = ResourceText(2131951891),
                body = ResourceText(2131951890),
                confirmText = ResourceText(2131951889)
            )

            ToBFFStore -> DialogCustomContent(
                title = ResourceText(2131952039),
                body = ResourceText(2131952038),
                confirmText = ResourceText(2131952037)
            )

            // Unlike the two-button dialogs, no cancelText or cancel event is given here, so only
            // confirm reports back.
            ToEmoticonDetail -> DialogCustomContent(
                title = ResourceText(2131951947),
                body = ResourceText(2131951946),
                confirmText = ResourceText(2131951945),
                onConfirmClick = { viewModel.send(OnGoToEmoticonDetailClicked) }
            )

            // Unknown gets the shared generic error content instead of a custom dialog.
            Unknown -> DialogUnknownErrorContent()
        }
    )
}
