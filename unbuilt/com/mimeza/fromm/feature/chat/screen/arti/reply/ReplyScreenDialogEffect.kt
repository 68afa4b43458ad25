package com.mimeza.fromm.feature.chat.screen.arti.reply

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.ResourceText

internal fun ReplyScreenDialogEffect(
    effect: ReplyEffect,
    viewModel: ReplyViewModel,
    showDialog: (DialogState) -> Unit,
) {
    // This when has no else branch, so adding a ReplyEffect case means adding its dialog here or
    // the code stops compiling.
    val state =
        when (effect) {
            // Confirm sends ChatRoomEventThree, the same event sent when the logout dialog is
            // confirmed.
            ChatRoomEvent ->
                DialogCustomContent(
                    title = ResourceText(R.string.notice),
                    body = ResourceText(R.string.chat_block_dialog_description),
                    confirmText = ResourceText(R.string.confirm),
                    cancelText = ResourceText(R.string.close),
                    onConfirmClick = { viewModel.handleViewEvent(ChatRoomEventThree) },
                    onCancelClick = { viewModel.handleViewEvent(VideoPlayerCallback) },
                )
            ShowUpdateEffect -> DialogUnknownErrorContent()
            // This dialog and the limited-chat dialog set no click handlers.
            CreditInviteCoordinator ->
                DialogCustomContent(
                    body = ResourceText(R.string.fromm_credit_start_chat_dialog_title),
                    confirmText = ResourceText(R.string.fromm_credit_start_chat_dialog_positive),
                )
            LifecycleRegistryBelowEvent ->
                DialogCustomContent(
                    title = ResourceText(R.string.fan_chat_error_logout_title),
                    body = ResourceText(R.string.fan_chat_error_logout_message),
                    confirmText = ResourceText(R.string.accept),
                    onConfirmClick = { viewModel.handleViewEvent(ChatRoomEventThree) },
                )
            FanCreditPrechargeManagerImplEffect ->
                DialogCustomContent(
                    title = ResourceText(R.string.fan_genericchat_limited_title),
                    body = ResourceText(R.string.fan_genericchat_limited_des),
                    confirmText = ResourceText(R.string.fan_genericchat_limited_close),
                )
        }

    showDialog(state)
}
