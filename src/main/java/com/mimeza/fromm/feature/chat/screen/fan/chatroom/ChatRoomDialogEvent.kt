package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** The room's effects that showDialogEffect turns into a dialog, one branch each. */
sealed interface ChatRoomDialogEvent : ChatRoomEvent

data object CameraErrorSnackBar : ChatRoomDialogEvent

data object ShowKeyboardAction : ChatRoomDialogEvent

data object KeyboardReconnectWarning : ChatRoomDialogEvent

data object HideSheetEffect : ChatRoomDialogEvent

data object SnackBarRequest : ChatRoomDialogEvent

data object ShowErrorEffect : ChatRoomDialogEvent

// The actions ChatRoomEventDispatcher sends; the fan room's view model handles none of them.
data object ConnectionStateAction : ChatRoomIntent

data object ShareAction : ChatRoomIntent

data object ReportAction : ChatRoomIntent

data object UnblockAction : ChatRoomIntent

data object OpenProfileAction : ChatRoomIntent

data object ClearMessagesAction : ChatRoomIntent

data object TypingAction : ChatRoomIntent
