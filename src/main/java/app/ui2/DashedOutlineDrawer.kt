/*
 * Draws the host's content first and then a dashed, round-capped outline on top of it, traced from
 * the given Shape at the current draw size and layout direction. As a (ContentDrawScope) -> Unit,
 * an instance can be passed wherever such a draw lambda is taken.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DashedOutlineDrawer(
    val shape: Shape,
    val strokeWidth: Float,
    val dashLength: Float,
    val gapLength: Float,
    val color: Long
) : (ContentDrawScope) -> Unit {

    override fun invoke(contentDrawScope: ContentDrawScope): Unit {
        val outline = shape.createOutline(contentDrawScope.size, contentDrawScope.layoutDirection, contentDrawScope)
        val path = Path()
        // Each Outline case is copied into one Path, so a single dashed stroke covers rectangles,
        // rounded rectangles and generic paths; any other subtype throws.
        if (outline is Outline.Rectangle) {
            path.addRect(outline.rect)
        } else if (outline is Outline.Rounded) {
            path.addRoundRect(outline.roundRect)
        } else if (outline is Outline.Generic) {
            path.addPath(outline.path)
        } else {
            throw NoWhenBranchMatchedException()
        }
        val w = with(contentDrawScope) { strokeWidth.dp.toPx() }
        // The values are dp converted with the scope's density: dash 4 and gap 2 at density 2 give
        // intervals of 8 and 4 px.
        val intervals = with(contentDrawScope) { floatArrayOf(dashLength.dp.toPx(), gapLength.dp.toPx()) }
        contentDrawScope.drawContent()
        contentDrawScope.drawPath(path, Color(color.toULong()), style = Stroke(width = w, cap = StrokeCap.Round, pathEffect = PathEffect.dashPathEffect(intervals, 0f)))
    }
}
