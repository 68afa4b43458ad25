package ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Calls onClick on a tap, drawing no ripple or other indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
