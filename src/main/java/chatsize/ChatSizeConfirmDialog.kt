/*
 * Shows a dialog that lists every chat view size as a button. Picking one hands it to onSelect;
 * the dialog does not close itself, so closing is left to the caller.
 */
package chatsize

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.live.component.ChatViewSize

/** The live chat list's size is picked; the current one is marked. */
@Composable
fun ChatSizeConfirmDialog(
    selectedSize: ChatViewSize,
    onDismiss: () -> Unit,
    onSelect: (ChatViewSize) -> Unit,
) {
    // Labels are looked up by ordinal, so this list must follow ChatViewSize's declaration order
    // and have one entry per size, or indexing throws.
    val labels = listOf(R.string.live_chat_size_small, R.string.live_chat_size_medium, R.string.live_chat_size_large)
    // The confirm slot is empty, so apart from picking a size, the only way out is a dismiss
    // request through onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text(stringResource(R.string.title_chat_size)) },
        text = {
            Column {
                ChatViewSize.entries.forEach { size ->
                    TextButton(onClick = { onSelect(size) }) {
                        // Only the size equal to selectedSize gets the check-mark prefix; every
                        // other label is shown plain.
                        Text((if (size == selectedSize) "✓ " else "") + stringResource(labels[size.ordinal]))
                    }
                }
            }
        },
    )
}
