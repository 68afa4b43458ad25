package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DrawBehindLine(val width: Float, val color: Long) : (DrawScope) -> Unit {

    // Draws a line along the top and one along the bottom edge
    override fun invoke(drawScope: DrawScope): Unit {
        val strokeWidth = with(drawScope) { width.dp.toPx() }
        // With a size of 100 x 50, this line runs from (0, 0) to (100, 0).
        drawScope.drawLine(Color(color.toULong()), Offset(0f, 0f), Offset(drawScope.size.width, 0f), strokeWidth)
        // Same example: from (0, 50) to (100, 50). Both lines use the one strokeWidth computed
        // above.
        drawScope.drawLine(Color(color.toULong()), Offset(0f, drawScope.size.height), Offset(drawScope.size.width, drawScope.size.height), strokeWidth)
    }
}
