/*
 * Shows the room's chat guide as a modal bottom sheet with a title, a description and a full-width
 * confirm button, colored from LocalAppColors. The caller owns the sheet state and both callbacks:
 * this code only draws the sheet while that state is visible and reports a confirm or a dismiss.
 */
package com.mimeza.fromm.feature.chat.component.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors

/** The room's chat guide: what the room is for, confirmed once; shown while its sheet state is visible. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatGuideBottomSheet(sheetState: SheetState, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Nothing is composed while the state is hidden, so the sheet appears only once the caller's
    // state turns visible.
    if (!sheetState.isVisible) return
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = LocalAppColors.current.sheetBackground) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(stringResource(R.string.chat_guide_title), color = LocalAppColors.current.textPrimary)
            Text(stringResource(R.string.chat_guide_description), color = LocalAppColors.current.textSecondary, modifier = Modifier.padding(top = 8.dp))
            // Confirm only calls onConfirm; the sheet stays until the caller hides its state.
            TextButton(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.button_confirm_common)) }
        }
    }
}
