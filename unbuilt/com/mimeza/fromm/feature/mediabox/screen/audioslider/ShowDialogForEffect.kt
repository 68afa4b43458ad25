/*
 * Turns one AudioSliderEffect into one DialogRequest and hands it to showDialog, reading any text
 * from context's string resources.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import android.content.Context
import com.mimeza.fromm.feature.mediabox.R
import dialog.DialogRequest
import dialog.DialogRequestClosed
import dialog.DialogRequestInfo

internal inline fun showDialogForEffect(
    effect: AudioSliderEffect,
    context: Context,
    showDialog: (DialogRequest) -> Unit,
) {
    // The when has no else branch, so a new AudioSliderEffect case stops compilation until it maps
    // to a request here.
    val dialogRequest =
        when (effect) {
            AudioSliderEffect.DeleteDialog ->
                DialogRequestInfo(
                    title = context.getString(R.string.deleteDialogTitle),
                    message = context.getString(R.string.deleteData),
                    delText = context.getString(R.string.deletionBtn),
                )
            // UnknownError needs no strings and maps to DialogRequestClosed.
            AudioSliderEffect.UnknownError -> DialogRequestClosed
        }
    showDialog(dialogRequest)
}
