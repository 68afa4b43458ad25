/*
 * A Modifier that draws a dashed stroke along a shape's outline, behind the content.
 */
package decoration

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A border of [color] dashes ([dashLength] on, [gapLength] off) drawn along [shape]'s outline. */
fun Modifier.dashedBorder(shape: Shape, strokeWidth: Dp, dashLength: Dp, gapLength: Dp, color: Color): Modifier =
    drawBehind {
        // The outline is rebuilt on each draw from the current size and layout direction, so it
        // follows resizes and right-to-left layouts.
        val path = Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@drawBehind)) }
        // The pattern is one dash and one gap in pixels; at a density of 2, for example, 4dp and
        // 2dp become 8px and 4px.
        val dashes = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()))
        // The stroke is centred on the outline, so half of its width falls outside the bounds.
        drawPath(path, color, style = Stroke(width = strokeWidth.toPx(), pathEffect = dashes))
    }
