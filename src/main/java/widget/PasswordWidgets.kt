package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors
import theme.LocalAppTypography

// The first commit's PIN widgets (ProgressDots and NumberKeypad of its teen-mode pages).

/** Four 16-dp dots, 16 dp apart; the first [filledCount] are filled. */
@Composable
fun ProgressDots(filledCount: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
        for (index in 0 until 4) {
            val color = if (index < filledCount) LocalAppColors.current.primary else LocalAppColors.current.border
            Box(Modifier.size(16.dp).background(color, CircleShape))
        }
    }
}

/**
 * Twelve 56-dp keys in rows of three: 1 to 9, a blank cell, 0 and delete. A digit key hands its
 * digit to [onDigit]; the delete key calls [onDelete].
 */
@Composable
fun NumberKeypad(onDigit: (String) -> Unit, onDelete: () -> Unit, modifier: Modifier = Modifier) {
    val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "del")
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        for (row in keys.chunked(3)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                for (key in row) {
                    if (key == "") {
                        // The blank cell keeps the last row's 0 in the middle column.
                        Box(Modifier.size(56.dp))
                    } else if (key == "del") {
                        Box(Modifier.size(56.dp).clickable(onClick = remember(onDelete) { { onDelete() } }), contentAlignment = Alignment.Center) {
                            Icon(painterResource(R.drawable.ic_delete_circle), "delete", Modifier.size(24.dp), tint = LocalAppColors.current.textSecondary)
                        }
                    } else {
                        Box(Modifier.size(56.dp).clickable(onClick = remember(onDigit, key) { { onDigit(key) } }), contentAlignment = Alignment.Center) {
                            Text(text = key, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading1)
                        }
                    }
                }
            }
        }
    }
}
