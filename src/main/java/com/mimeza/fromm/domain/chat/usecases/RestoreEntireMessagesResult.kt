package com.mimeza.fromm.domain.chat.usecases

data class RestoreEntireMessagesParam(val hostChatRoomId: String)

/** How restoring a room's whole history ended. */
sealed interface RestoreEntireMessagesResult

data object RestoreSuccess : RestoreEntireMessagesResult

data object RestoreCancelled : RestoreEntireMessagesResult

data object RestoreFailure : RestoreEntireMessagesResult
