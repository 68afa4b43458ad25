package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/** Four dots; the first filledCount are filled. */
@Composable
fun PasswordIndicator(filledCount: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        repeat(4) { index ->
            val color = LocalAppColors.current.primary
            Box(Modifier.size(16.dp).border(1.dp, color, CircleShape).background(if (index < filledCount) color else Color.Transparent, CircleShape))
        }
    }
}

/** Digits 1-9, then 0 and delete, in rows of three. */
@Composable
fun NumberKeypad(onDigit: (Char) -> Unit, onDelete: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        listOf("123", "456", "789", " 0⌫").forEach { row ->
            Row(Modifier.fillMaxWidth()) {
                row.forEach { key ->
                    Box(
                        modifier = Modifier.weight(1f).height(64.dp).clickable(enabled = key != ' ') { if (key == '⌫') onDelete() else onDigit(key) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = key.toString().trim(), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading4)
                    }
                }
            }
        }
    }
}
