package effect

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The plain [color] an image shows behind it while it loads. */
fun Modifier.loadingBackground(color: Color = Color.Black): Modifier = background(color)
