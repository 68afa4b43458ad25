package button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The live screens' button (LiveComponentsKt's start guide and end confirmation), which the tree
 * names but holds nowhere: a full-width button of [backgroundColor] with [text] in [textStyle].
 */
@Composable
fun FrommButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppColors.current.buttonBackground,
    textStyle: TextStyle = LocalAppTypography.current.button1,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = Color.White),
    ) {
        Text(text = text, style = textStyle)
    }
}
