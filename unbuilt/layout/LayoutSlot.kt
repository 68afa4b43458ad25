/*
 * Abstract base for slots with two spans and a mode, where subclasses implement Content and
 * companion helpers build SpanValue objects from a slot or from zero.
 */
package layout

import androidx.compose.runtime.A0_2
import slots.SlotTarget
import spans.SpanValue

abstract class LayoutSlot(
    @JvmField val spanX: Int,
    @JvmField val spanY: Int,
    @JvmField var mode: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) {
    // Bits 1 and 2 of defaultsMask make spanX and spanY fall back to 0.
    constructor(spanX: Int, spanY: Int, defaultsMask: Int) : this(
        if ((defaultsMask and 1) != 0) 0 else spanX,
        if ((defaultsMask and 2) != 0) 0 else spanY,
        0,
        0.toByte(),
    )

    abstract fun Content(
        modifier: SlotTarget,
        navigator: androidx.compose.runtime.c_2,
        layoutRequest: A0_2,
        arrangementConfig: androidx.compose.runtime.internal.f_2
    )

    /**
     * Mode 0, which the mask constructor always sets, prints the simple class name, or an empty
     * string when there is none, as for anonymous classes.
     */
    override fun toString(): String = when (mode) {
        0 -> this::class.simpleName ?: ""
        else -> super.toString()
    }

    companion object {
        /**
         * Adds the two spans, e.g. 2 and 3 give 5; very large values wrap as Int overflow.
         */
        @JvmStatic
        fun combinedSpan(slot: LayoutSlot): SpanValue = SpanValue(slot.spanX + slot.spanY, 1, 1, 0.toByte())

        @JvmStatic
        fun defaultSpan(): SpanValue = SpanValue(0, 1, 1, 0.toByte())
    }
}
