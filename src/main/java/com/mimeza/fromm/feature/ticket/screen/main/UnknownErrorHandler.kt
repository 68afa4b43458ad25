/*
 * A new DialogUnknownErrorContent is built for each matching effect and handed to the caller's
 * showDialog.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

// Opens the dialog when the unknown-error effect arrives.
internal suspend fun handleUnknownError(
    effect: TicketMainUnknownError,
    showDialog: (DialogState) -> Unit
) {
    when (effect) {
        // Only INSTANCE matches; any other value passes through and no dialog is shown.
        TicketMainUnknownError.INSTANCE -> {
            showDialog(DialogUnknownErrorContent())
        }
    }
}
