/*
 * Maps each chat room dialog event to a DialogState and hands it to showDialog, so the caller
 * decides how it is displayed. Click handlers that need the view model are built as
 * ChatRoomEventDispatcher or ChatRoomEventDispatch objects bound to viewModel. Branches that match
 * a data-carrying event also pass that event into the handler. Branches without handlers only show
 * text.
 */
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
    // The when is the argument, so each call builds and shows exactly one DialogState; object
    // cases match by equality and data-carrying cases match with is.
    showDialog(when (event) {
        // This dialog has confirm and cancel texts, but only confirm gets a handler.
        CameraErrorSnackBar -> DialogCustomContent(
            title = ResourceText(R.string.CameraConnectErrorTitle),
            body = ResourceText(R.string.CameraConnectErrorDescription),
            onConfirmClick = ChatRoomEventDispatcher(viewModel, 1),
            confirmText = ResourceText(R.string.CameraConnectErrorConfirm),
            cancelText = ResourceText(R.string.Cancel)
        )
        is MessageHide -> DialogCustomContent(
            title = ResourceText(R.string.InappropriateMessage),
            body = ResourceText(R.string.InappropriateMessageDescription),
            onConfirmClick = ChatRoomEventDispatch(viewModel, event, 0),
            confirmText = ResourceText(R.string.ReportLabel),
            cancelText = ResourceText(R.string.InappropriateMessageCancel)
        )
        // This dialog has a body and confirm text only, with no title and no click handler.
        ShowKeyboardAction -> DialogCustomContent(
            body = ResourceText(R.string.ChatKeyboardWarningMessage),
            confirmText = ResourceText(R.string.Confirm)
        )
        KeyboardReconnectWarning -> DialogCustomContent(
            body = ResourceText(R.string.KeyboardReconnectWarningMessage),
            confirmText = ResourceText(R.string.Confirm)
        )
        // This dialog has a title, body and confirm text but no handlers; SnackBarRequest below
        // has the same shape.
        HideSheetEffect -> DialogCustomContent(
            title = ResourceText(R.string.StreamDisconnectTitle),
            body = ResourceText(R.string.StreamDisconnectMessage),
            confirmText = ResourceText(R.string.StreamDisconnectConfirm)
        )
        SnackBarRequest -> DialogCustomContent(
            title = ResourceText(R.string.StreamEndedTitle),
            body = ResourceText(R.string.StreamEndedDescription),
            confirmText = ResourceText(R.string.StreamEndedConfirm)
        )
        is BatchTranslation -> DialogCustomContent(
            title = ResourceText(R.string.translateSettingTitle),
            body = ResourceText(R.string.translateSettingDescription),
            confirmText = ResourceText(R.string.translateSettingConfirm),
            cancelText = ResourceText(R.string.translateSettingCancel),
            onConfirmClick = ChatRoomEventDispatch(viewModel, event, 1),
            onCancelClick = ChatRoomEventDispatch(viewModel, event, 2)
        )
        // This one is built with no arguments, unlike every other branch.
        ShowErrorEffect -> DialogUnknownErrorContent()
    })
}
