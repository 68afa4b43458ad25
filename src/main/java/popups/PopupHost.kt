package popups

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A popup's text with confirm and dismiss; nothing while [message] is null. */
@Composable
fun PopupHost(message: String?, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (message == null) return
    AlertDialog(onDismiss, { TextButton(onConfirm) { Text(stringResource(android.R.string.ok)) } }, text = { Text(message) })
}
