/*
 * Draws the post composer's 56 dp bar by stacking three children in one Box and aligning each to
 * the start, the centre or the end. Because of this, the title stays centred in the full width
 * whatever the side controls measure. Taps go straight to the caller's callbacks, and the bar
 * holds no state.
 */
package topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/** The post composer's bar: back at the start, [title] centred, [actionText] at the end (inert while not [enabled]). */
@Composable
fun PostTopBar(title: String, actionText: String, onClickBack: () -> Unit, onClickSubmit: () -> Unit, enabled: Boolean) {
    Box(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 8.dp)) {
        // The 12 dp padding after clickable widens the tap area around the 24 dp icon to about 48
        // dp.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = onClickBack).padding(12.dp),
            tint = LocalAppColors.current.textPrimary,
        )
        Text(text = title, modifier = Modifier.align(Alignment.Center), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_SemiBold)
        // When enabled is false, the click is dropped and the color switches to the disabled one.
        // Both read the same flag, so they cannot disagree.
        Text(
            text = actionText,
            modifier = Modifier.align(Alignment.CenterEnd).clickable(enabled = enabled, onClick = onClickSubmit).padding(12.dp),
            color = if (enabled) LocalAppColors.current.primary else LocalAppColors.current.textDisabled,
            style = LocalAppTypography.current.body1_SemiBold,
        )
    }
}
