package app.ui.effect

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.LocalAppColors

/** The app's switch: the primary colour while on, the disabled text colour while off. */
@Composable
fun AppSwitch(checked: Boolean, modifier: Modifier = Modifier, onCheckedChange: (Boolean) -> Unit) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = LocalAppColors.current.onPrimary,
            checkedTrackColor = LocalAppColors.current.primary,
            uncheckedThumbColor = LocalAppColors.current.onPrimary,
            uncheckedTrackColor = LocalAppColors.current.textDisabled,
            uncheckedBorderColor = Color.Transparent,
        ),
    )
}
