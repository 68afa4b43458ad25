package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** The fan room's snack bars (SnackBarMessageHandler's last kind). */
sealed interface FanChatRoomSnackBar

data object FanChatRoomReported : FanChatRoomSnackBar

data object FanChatRoomBlocked : FanChatRoomSnackBar

data object FanChatRoomUnblocked : FanChatRoomSnackBar

data object FanChatRoomTranslateFailed : FanChatRoomSnackBar

data object FanChatRoomReportFailed : FanChatRoomSnackBar

data object FanChatRoomCopied : FanChatRoomSnackBar

data object FanChatRoomSaved : FanChatRoomSnackBar

/** A message longer than the room takes: [current] characters of [max]. */
data class FanChatRoomMessageLengthExceeded(val current: Int, val max: Int) : FanChatRoomSnackBar

/** The room's [limit] of messages is reached. */
data class FanChatRoomMessageLimitExceeded(val limit: Int) : FanChatRoomSnackBar

data object FanChatRoomNetworkError : FanChatRoomSnackBar

data object FanChatRoomUnknownError : FanChatRoomSnackBar
