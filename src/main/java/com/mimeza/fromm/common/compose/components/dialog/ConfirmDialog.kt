/*
 * Shows a modal dialog with a message and one full-width confirm button. Every way out of the
 * dialog ends in onConfirm: the button itself, and also a back press or outside tap when the
 * dialog is cancelable.
 */
package com.mimeza.fromm.common.compose.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mimeza.fromm.common.R
import theme.LocalAppColors

/**
 * A message with a single confirm button; a cancelable one also closes (confirming) on back or a
 * tap outside.
 */
@Composable
fun ConfirmDialog(message: String, cancelable: Boolean, properties: DialogProperties?, onConfirm: () -> Unit) {
    // A dismiss request calls onConfirm only when the dialog is cancelable. Otherwise the request
    // is ignored, even if the passed properties allow dismissing, and the dialog stays until the
    // button is pressed.
    Dialog(
        onDismissRequest = { if (cancelable) onConfirm() },
        properties = properties ?: DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    ) {
        // The column draws the surface colour and the 12dp rounded corners itself.
        Column(Modifier.fillMaxWidth().background(LocalAppColors.current.surface, RoundedCornerShape(12.dp)).padding(24.dp)) {
            Text(message, color = LocalAppColors.current.textPrimary)
            // The label comes from the common module's R, not the app's.
            TextButton(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.button_confirm_common)) }
        }
    }
}
