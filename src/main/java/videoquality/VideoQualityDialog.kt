/*
 * Lists every VideoQualityOption as a button in an alert dialog and reports the tapped one; the
 * dialog has no confirm button of its own.
 */
package videoquality

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.R
import com.mimeza.fromm.domain.live.models.VideoQualityOption

/** The host picks the broadcast's video quality; the current one is marked. */
@Composable
fun VideoQualityDialog(
    videoQualityOption: VideoQualityOption,
    onConfirm: (VideoQualityOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // getValue throws for an option missing from this map, so a new quality option needs a label
    // here.
    val labels = mapOf(
        VideoQualityOption.HIGH to R.string.video_quality_high,
        VideoQualityOption.DEFAULT to R.string.video_quality_default,
        VideoQualityOption.LOW to R.string.video_quality_low,
    )
    // Closing depends on the caller: a tap only calls onConfirm, and an outside tap calls
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text(stringResource(R.string.video_quality_title)) },
        text = {
            Column {
                // Options appear in their declaration order.
                VideoQualityOption.entries.forEach { option ->
                    TextButton(onClick = { onConfirm(option) }) {
                        // A check mark prefix marks the option equal to videoQualityOption.
                        Text((if (option == videoQualityOption) "✓ " else "") + stringResource(labels.getValue(option)))
                    }
                }
            }
        },
    )
}
