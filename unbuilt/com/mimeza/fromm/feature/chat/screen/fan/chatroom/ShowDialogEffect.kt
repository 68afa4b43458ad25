package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.chat.R
import app.text.ResourceText

/** 채팅방 다이얼로그 이벤트를 다이얼로그 상태로 바꿔 표시한다. */
fun showDialogEffect(
    event: ChatRoomDialogEvent,
    showDialog: (DialogState) -> Unit,
    viewModel: FanChatRoomViewModel,
) {
    // Because this is a when expression, it must cover every event, so a new event type needs a
    // branch here.
    showDialog(when (event) {
        // There is no onCancelAction, so cancel sends nothing to the view model.
        CameraErrorSnackBar -> DialogCustomContent(
            titleResource = ResourceText(R.string.CameraConnectErrorTitle),
            messageResource = ResourceText(R.string.CameraConnectErrorDescription),
            onConfirmAction = ChatRoomEventDispatcher(viewModel, 1),
            confirmButtonText = ResourceText(R.string.CameraConnectErrorConfirm),
            cancelButtonText = ResourceText(R.string.Cancel)
        )
        is MessageHide -> DialogCustomContent(
            titleResource = ResourceText(R.string.InappropriateMessage),
            messageResource = ResourceText(R.string.InappropriateMessageDescription),
            onConfirmAction = ChatRoomEventDispatch(viewModel, event, 0),
            confirmButtonText = ResourceText(R.string.ReportLabel),
            cancelButtonText = ResourceText(R.string.InappropriateMessageCancel)
        )
        // This is a confirm-only notice with no actions attached.
        ShowKeyboardAction -> DialogCustomContent(
            messageResource = ResourceText(R.string.ChatKeyboardWarningMessage),
            confirmButtonText = ResourceText(R.string.Confirm)
        )
        // As above, there is a single confirm button with no callback.
        KeyboardReconnectWarning -> DialogCustomContent(
            messageResource = ResourceText(R.string.KeyboardReconnectWarningMessage),
            confirmButtonText = ResourceText(R.string.Confirm)
        )
        // This has a title but no confirm action, so closing it leaves the view model untouched.
        HideSheetEffect -> DialogCustomContent(
            titleResource = ResourceText(R.string.StreamDisconnectTitle),
            messageResource = ResourceText(R.string.StreamDisconnectMessage),
            confirmButtonText = ResourceText(R.string.StreamDisconnectConfirm)
        )
        // As above, confirm is informational only.
        SnackBarRequest -> DialogCustomContent(
            titleResource = ResourceText(R.string.StreamEndedTitle),
            messageResource = ResourceText(R.string.StreamEndedDescription),
            confirmButtonText = ResourceText(R.string.StreamEndedConfirm)
        )
        is BatchTranslation -> DialogCustomContent(
            titleResource = ResourceText(R.string.translateSettingTitle),
            messageResource = ResourceText(R.string.translateSettingDescription),
            confirmButtonText = ResourceText(R.string.translateSettingConfirm),
            cancelButtonText = ResourceText(R.string.translateSettingCancel),
            onConfirmAction = ChatRoomEventDispatch(viewModel, event, 1),
            onCancelAction = ChatRoomEventDispatch(viewModel, event, 2)
        )
        // This uses the shared error content with no custom text or actions.
        ShowErrorEffect -> DialogUnknownErrorContent()
    })
}
