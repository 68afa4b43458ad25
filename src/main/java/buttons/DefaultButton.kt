/*
 * Draws the app's standard full-width button: 52 dp tall, 12 dp corners, label in button1 style,
 * with colors taken from the theme's composition local.
 */
package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Full-width button in the primary color; disabled it takes the disabled colors and ignores taps.
 */
@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClickButton: () -> Unit,
) {
    // The theme is read once, so all four colors come from one theme. The label stays onPrimary
    // whether the button is enabled or not; only the container switches to textDisabled.
    val colors = LocalAppColors.current
    // The caller's modifier comes first in the chain, so padding it adds sits outside the 52 dp
    // button.
    Button(
        onClick = onClickButton,
        modifier = modifier.fillMaxWidth().height(52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.buttonBackground,
            contentColor = colors.onPrimary,
            disabledContainerColor = colors.textDisabled,
            disabledContentColor = colors.onPrimary,
        ),
    ) {
        Text(text = text, style = LocalAppTypography.current.button1)
    }
}
