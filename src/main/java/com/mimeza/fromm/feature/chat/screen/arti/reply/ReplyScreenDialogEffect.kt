/*
 * Turns a ReplyEffect into a DialogState and hands it to showDialog. Each matched effect builds
 * its dialog text from string resources, and some wire button clicks back into
 * viewModel.handleViewEvent.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.ResourceText
import com.mimeza.fromm.R

internal fun ReplyScreenDialogEffect(
    effect: ReplyEffect,
    viewModel: ReplyViewModel,
    showDialog: (DialogState) -> Unit,
) {
    // Effects other than these five show no dialog.
    val state =
        when (effect) {
            // Confirm sends ChatRoomEventThree and cancel sends VideoPlayerCallback, so this is
            // the only dialog here with two click handlers.
            ShowSendBanned ->
                DialogCustomContent(
                    title = ResourceText(R.string.notice),
                    body = ResourceText(R.string.chat_block_dialog_description),
                    confirmText = ResourceText(R.string.confirm),
                    cancelText = ResourceText(R.string.close),
                    onConfirmClick = { viewModel.handleViewEvent(ChatRoomEventThree) },
                    onCancelClick = { viewModel.handleViewEvent(VideoPlayerCallback) },
                )
            // Built with no arguments, unlike the other four.
            ShowError -> DialogUnknownErrorContent()
            // Only body and confirm text are given: there is no title and no click handler.
            CreditInviteCoordinator ->
                DialogCustomContent(
                    body = ResourceText(R.string.fromm_credit_start_chat_dialog_title),
                    confirmText = ResourceText(R.string.fromm_credit_start_chat_dialog_positive),
                )
            // Confirm sends the same ChatRoomEventThree as the send-banned dialog, and no cancel
            // text is given.
            ShowAuthorizationError ->
                DialogCustomContent(
                    title = ResourceText(R.string.fan_chat_error_logout_title),
                    body = ResourceText(R.string.fan_chat_error_logout_message),
                    confirmText = ResourceText(R.string.accept),
                    onConfirmClick = { viewModel.handleViewEvent(ChatRoomEventThree) },
                )
            // Title, body and confirm text are given, but no click handler.
            ShowSendLimitExceeded ->
                DialogCustomContent(
                    title = ResourceText(R.string.fan_genericchat_limited_title),
                    body = ResourceText(R.string.fan_genericchat_limited_des),
                    confirmText = ResourceText(R.string.fan_genericchat_limited_close),
                )
            else -> return
        }

    // Reached only for the matched effects, because the else branch returns before this line.
    showDialog(state)
}
