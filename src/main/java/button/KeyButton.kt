/*
 * Draws a rounded button whose height comes from the size argument and whose colors and label
 * style come from the app theme; a tap goes straight to the caller's callback.
 */
package button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.common.compose.components.button.KeyButtonSize
import com.mimeza.fromm.common.compose.components.button.KeyButtonType
import theme.LocalAppColors
import theme.LocalAppTypography

/** The emoticon select sheet's key button, which the tree names but holds nowhere: [text] on a button of [size]. */
@Composable
fun KeyButton(
    text: String,
    keyButtonType: KeyButtonType,
    size: KeyButtonSize,
    enabled: Boolean,
    onClickButton: () -> Unit,
) {
    // The height is size.height read as dp, so a height of 40 gives a 40 dp button. Only the
    // enabled colors are set, so a disabled button keeps the Material default colors.
    Button(
        onClick = onClickButton,
        modifier = Modifier.height(size.height.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.primary, contentColor = LocalAppColors.current.onPrimary),
    ) {
        // The label uses the theme's button2 style, not the button1 style of the full-width
        // default button.
        Text(text = text, style = LocalAppTypography.current.button2)
    }
}
