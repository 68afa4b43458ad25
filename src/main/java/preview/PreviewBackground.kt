package preview

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode

/** In a layout preview, a grey background where an image would load; elsewhere nothing. */
fun Modifier.setPreviewBackground(): Modifier = composed {
    if (LocalInspectionMode.current) background(Color.LightGray) else this
}
