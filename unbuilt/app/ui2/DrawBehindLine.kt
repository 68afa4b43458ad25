package app.ui2

import app.draw.DrawScope

class DrawBehindLine(val width: Float, val color: Long) : (DrawScope) -> Unit {

    // Draws a line along the top and one along the bottom edge; offsets pack x into the high and y into the low 32 bits
    override fun invoke(drawScope: DrawScope): Unit {
        val strokeWidth = drawScope.Z(width)
        // With g() packing 100f and 50f, this line runs from (0, 0) to (100, 0).
        drawScope.F(color, (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL), (Float.fromBits((drawScope.g() shr 32).toInt()).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL), strokeWidth)
        // Same example: from (0, 50) to (100, 50). Both lines use the one strokeWidth computed
        // above.
        drawScope.F(color, (0.0f.toRawBits().toLong() shl 32) or (Float.fromBits((drawScope.g() and 0xffffffffL).toInt()).toRawBits().toLong() and 0xffffffffL), (Float.fromBits((drawScope.g() shr 32).toInt()).toRawBits().toLong() shl 32) or (Float.fromBits((drawScope.g() and 0xffffffffL).toInt()).toRawBits().toLong() and 0xffffffffL), strokeWidth)
    }
}
