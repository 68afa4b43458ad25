package icons

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The drawable with the given id, drawn in its own colours. */
@Composable
fun DrawableIcon(id: Int, modifier: Modifier = Modifier, contentDescription: String = "") {
    Image(painter = painterResource(id), contentDescription = contentDescription, modifier = modifier)
}

/** The drawable with the given id, tinted with color. */
@Composable
fun DrawableIcon(color: Color, id: Int, modifier: Modifier = Modifier, contentDescription: String = "") {
    Icon(painter = painterResource(id), contentDescription = contentDescription, modifier = modifier, tint = color)
}
