/*
 * Invoking the handler turns an unknown-error effect into a new DialogUnknownErrorContent, passed
 * to the showDialog callback given at construction.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

internal class ChatRoomNameUnknownErrorHandler(
    private val showDialog: (DialogState) -> Unit,
) {
    /** The screen's only dialog effect: the unknown-error dialog. */
    suspend operator fun invoke(event: ChatRoomNameUnknownError) = showDialog(DialogUnknownErrorContent())
}
