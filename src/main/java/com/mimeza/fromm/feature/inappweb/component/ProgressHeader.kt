/*
 * Draws one full-width row: a progress bar filling a single step's share, and a ✕ glyph that calls
 * onClickClose when tapped.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A header that shows the first of [totalSteps] steps and closes with ✕. */
@Composable
fun ProgressHeader(totalSteps: Int, onClickClose: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With totalSteps 4 the bar fills 1/4 = 0.25; zero or negative steps leave it empty
        // instead of dividing by zero.
        LinearProgressIndicator(
            progress = { if (totalSteps > 0) 1f / totalSteps else 0f },
            modifier = Modifier.weight(1f),
        )
        // Clickable follows the start padding, so only the glyph takes taps, not the 16-dp gap.
        Text("✕", modifier = Modifier.padding(start = 16.dp).clickable(onClick = onClickClose))
    }
}
