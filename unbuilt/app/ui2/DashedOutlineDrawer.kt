package app.ui2

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.H_2
import androidx.compose.ui.graphics.j
import androidx.compose.ui.node.LayoutNodeDrawScope
import app.draw.ContentDrawScope
import app.draw.Stroke
import app.shape.Shape

class DashedOutlineDrawer(
    val shape: Shape,
    val strokeWidth: Float,
    val dashLength: Float,
    val gapLength: Float,
    val color: Long
) : (ContentDrawScope) -> Unit {

    override fun invoke(contentDrawScope: ContentDrawScope): Unit {
        // Throws ClassCastException if the scope passed in is not a LayoutNodeDrawScope.
        val layoutNodeDrawScope = contentDrawScope as LayoutNodeDrawScope
        val outline = shape.m(layoutNodeDrawScope.a.g(), layoutNodeDrawScope.layoutDirection, contentDrawScope)
        val path = j.a()
        if (outline is E_2) {
            H_2.b(path, outline.a)
        } else if (outline is F_2) {
            H_2.a(path, outline.a)
        } else if (outline is D_2) {
            H_2.c(path, outline.a)
        } else {
            // Only the three outline types above are handled; any other outline throws here.
            throw NoWhenBranchMatchedException()
        }
        val w = layoutNodeDrawScope.Z(strokeWidth)
        // DashPathEffect reads this array as alternating on and off lengths, so it must keep an
        // even count. Phase 0 starts the pattern on a dash.
        val intervals = floatArrayOf(layoutNodeDrawScope.Z(dashLength), layoutNodeDrawScope.Z(gapLength))
        layoutNodeDrawScope.a()
        layoutNodeDrawScope.V(path, color, Stroke(w, 0f, 1, 0, AndroidPathEffect(DashPathEffect(intervals, 0f)), 10))
    }
}
