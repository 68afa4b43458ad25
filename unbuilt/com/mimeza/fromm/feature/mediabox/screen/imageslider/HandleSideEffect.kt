/*
 * Turns a permission side effect into a dialog request for showDialog. A granted permission yields
 * DialogRequestClosed. A denial yields an info dialog with the storage-denied title, message and a
 * go-to-settings action.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import android.content.Context
import dialog.DialogRequest
import dialog.DialogRequestClosed
import dialog.DialogRequestInfo

internal fun handleSideEffect(effect: ImageSliderSideEffect, context: Context, showDialog: (DialogRequest) -> Unit) {
    val dialog = when (effect) {
        PermissionGranted -> DialogRequestClosed
        ShowPermissionDenied -> DialogRequestInfo(
            title = context.getString(R.string.permission_storage_denied_title),
            text = context.getString(R.string.permission_storage_denied_message),
            actionText = context.getString(R.string.permission_go_to_settings)
        )
    }
    showDialog(dialog)
}
