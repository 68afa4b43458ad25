/*
 * Draws a small floating button with a down arrow in the app's surface and icon colours, or
 * nothing when visible is false.
 */
package com.mimeza.fromm.feature.chat.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors

/** Shown while the list is scrolled away from the newest message; a tap goes back to it. */
@Composable
fun ScrollToBottomButton(modifier: Modifier, onClick: () -> Unit, visible: Boolean) {
    // Returning early leaves the button out of composition, so it takes no space or clicks.
    if (!visible) return
    // The 16 dp padding applies inside the bounds set by the caller's modifier.
    SmallFloatingActionButton(
        onClick = onClick,
        modifier = modifier.padding(16.dp),
        containerColor = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.iconTint,
    ) {
        Icon(painterResource(R.drawable.ic_keyboard_arrow_down), contentDescription = "scroll_to_bottom", modifier = Modifier.size(24.dp))
    }
}
