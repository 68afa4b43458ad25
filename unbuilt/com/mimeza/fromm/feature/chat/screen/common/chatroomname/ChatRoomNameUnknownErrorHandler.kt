package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

internal class ChatRoomNameUnknownErrorHandler(
    private val showDialog: (DialogState) -> Unit,
) {
    /**
     * Used as an expression, this when must be exhaustive, so each new dialog effect needs a
     * branch.
     */
    suspend operator fun invoke(event: ChatRoomNameDialogEffect) = when (event) {
        ChatRoomNameUnknownError -> showDialog(DialogUnknownErrorContent())
    }
}
