/*
 * Maps an upload-image effect to exactly one dialog and passes it to showDialog: ExceedSize gets a
 * custom dialog whose body lists its pages, and every other effect gets the unknown-error dialog.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.ResourceText

/**
 * For ExceedSize with pages 2 and 5, the body's single format argument is the joined string "2,
 * 5".
 */
internal fun UploadImageEffect.showUploadImageEffect(
    showDialog: (DialogState) -> Unit,
) {
    // One dialog per effect: the size limit, else the generic error (ShowErrorAction).
    showDialog(
        when (this) {
            is ExceedSize -> DialogCustomContent(
                title = ResourceText(2131951888),
                body = ResourceText(
                    2131951887,
                    listOf(pages.joinToString(", ") { it.toString() }),
                ),
                confirmText = ResourceText(2131951886),
            )

            else -> DialogUnknownErrorContent()
        },
    )
}
