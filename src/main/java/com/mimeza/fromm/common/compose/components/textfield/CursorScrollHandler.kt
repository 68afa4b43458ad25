/*
 * Keeps the text line that holds a fixed character offset inside a scrolled window: on each new
 * text layout it measures that line in pixels and, if the line falls outside the window, launches
 * a scroll on the given scope.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls [scrollState] so that the line holding [offset] stays inside the visible area.
 */
class CursorScrollHandler(
    private val offset: Int,
    private val scrollState: ScrollState,
    private val padding: Float,
    private val scope: CoroutineScope,
) : (TextLayoutResult) -> Unit {

    override fun invoke(layoutResult: TextLayoutResult) {
        val multiParagraph = layoutResult.multiParagraph
        // Despite its name this holds a line index, which the next two calls turn into pixel
        // positions.
        val safeOffset = multiParagraph.getLineForOffset(offset)
        val cursorTop = multiParagraph.getLineTop(safeOffset)
        val cursorBottom = multiParagraph.getLineBottom(safeOffset)
        val scrollTop = scrollState.value
        val scrollBottom = scrollState.value + padding
        if (cursorTop < scrollTop) {
            scope.launch { scrollState.scrollTo(cursorTop.toInt()) }
        } else if (cursorBottom > scrollBottom) {
            // Aligns the line's bottom with the window's bottom: with value 100, padding 200 and a
            // bottom at 320, 320 > 300, so it scrolls to 120.
            scope.launch { scrollState.scrollTo((cursorBottom - padding).toInt()) }
        }
    }
}
