package style

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The emoticon sheet's rounded background, of [color] (none by default). */
fun Modifier.themedBackground(color: Color = Color.Transparent): Modifier =
    clip(RoundedCornerShape(4.dp)).background(color)
