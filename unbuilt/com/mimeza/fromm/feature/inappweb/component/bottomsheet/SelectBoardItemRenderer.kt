/*
 * Draws one row of a board picker in a lazy list. It reads the Board at the given index and marks
 * the row selected when its boardId equals the current one. It shows a SelectableItem whose click
 * passes that board to onChangeBoard and then calls onDismiss. The click lambda is stored through
 * the composer and is only rebuilt when the callbacks or the item change.
 */
package com.mimeza.fromm.feature.inappweb.component.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.i_2
import kotlin.jvm.internal.Lambda
import model.Board
import app.holder.AudioEncoder
import xa.p_2

class SelectBoardItemRenderer(
    private val items: List<Any?>,
    private val boardId: Long?,
    private val onChangeBoard: (Board) -> Unit,
    private val onDismiss: () -> Unit
) : Lambda<Any?>(4), p_2<LazyItemScope, Int, Composer, Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun b(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ): Any? {
        var bitfield = changed
        val c = composer as ComposerImpl
        val dirty = bitfield
        if ((dirty and 6) == 0) {
            bitfield = bitfield or if (c.g(lazyItemScope)) 4 else 2
        }
        if ((dirty and 0x30) == 0) {
            bitfield = bitfield or if (c.e(index)) 32 else 16
        }
        if (c.O(bitfield and 1, bitfield and 147 != 146)) {
            // Every element of items must be a Board, or this cast throws.
            val item = items[index] as Board
            c.X(-406673742)
            val name = item.name
            // A null boardId leaves every row unselected.
            val selected = boardId != null && item.boardId == boardId
            c.X(956718034)
            val boardItemRendererAction = c.g(onChangeBoard) or c.i(item) or c.g(onDismiss)
            var onClick = c.L()
            if (boardItemRendererAction || onClick == i_2.a) {
                // The board is applied first, then the sheet is dismissed.
                onClick = {
                    onChangeBoard.invoke(item)
                    onDismiss.invoke()
                }
                c.i0(onClick)
            }
            val onItemClick = onClick as () -> Unit
            c.p(false)
            AudioEncoder.SelectableItem(0, c, null, name, onItemClick, selected)
            c.p(false)

        } else {
            c.R()
        }
        return Unit
    }
}
