/*
 * Renders one string item as a draggable row, skipping the body when neither scope nor index
 * changed, and sharing one drag state across all rows.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.g_2

class DragAndDropRowItemContent(private val items: List<String>, private val dragAndDropState: DragDropState, private val onClickImage: (Int) -> Unit, private val onClickTrash: (Int) -> Unit): (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Recompose only when the scope or the index changed
        var dirty = changed
        // When the caller passes no scope state, the composer is asked: 4 means changed, 2 means
        // unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // An unchanged scope (2), an unchanged index (16) and the caller's 128 bit sum to 146,
        // which lets the body be skipped.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val string = items[index]
            composer.startReplaceGroup(-1773254554)
            // Index bits move up three places, so a changed index (32) reaches the row as 256.
            DraggableRowItem(
                scope,
                dragAndDropState,
                index,
                null,
                g_2.d(670315893, DraggableItemContent(index, string, onClickImage, onClickTrash), composer),
                composer,
                (dirty and 0xe) or 0x6000 or (((dirty and 0x7e) shl 3) and 0x380)
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
