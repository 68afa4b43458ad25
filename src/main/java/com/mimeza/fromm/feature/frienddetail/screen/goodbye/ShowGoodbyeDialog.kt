/*
 * Turns a GoodbyeIntent into a dialog state and passes it to showDialog, which for the activity
 * means DialogController.show.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.ResourceText

internal fun showGoodbyeDialog(
    intent: GoodbyeIntent,
    showDialog: (DialogState) -> Unit
) {
    when (intent) {
        // Home navigation shows the generic unknown-error dialog instead of custom content.
        NavigateToHome -> showDialog(DialogUnknownErrorContent())
        // NavigateBack and NavigateToNext use the same body and confirm resources and differ only
        // in their title resource.
        NavigateBack -> showDialog(
            DialogCustomContent(
                title = ResourceText(2131952748),
                body = ResourceText(2131952754),
                confirmText = ResourceText(2131952753)
            )
        )

        NavigateToNext -> showDialog(
            DialogCustomContent(
                title = ResourceText(2131952747),
                body = ResourceText(2131952754),
                confirmText = ResourceText(2131952753)
            )
        )
    }
}
