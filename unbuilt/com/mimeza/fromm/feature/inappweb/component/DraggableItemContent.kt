/*
 * Renders one image attachment in a draggable list, with the first index shown as primary. It
 * wraps onDragStart and onDragEnd in DragActionHandler objects, tagged 0 and 1, which are
 * remembered per callback and index so recompositions reuse them.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class DraggableItemContent(
    private val index: Int,
    private val item: String,
    private val onDragStart: (Int) -> Unit,
    private val onDragEnd: (Int) -> Unit,
) : @Composable (
    n_2,
    Boolean,
) -> Unit {
    @Composable
    override fun invoke(
        scope: n_2,
        dragging: Boolean,
    ) {
        val startAttachmentDrag = remember(onDragStart, index) {
            DragActionHandler(
                index,
                onDragStart,
                0,
            )
        }
        val openAttachmentOptions = remember(onDragEnd, index) {
            DragActionHandler(
                index,
                onDragEnd,
                1,
            )
        }
        InAppWebComposables.ImageAttachment(
            label = item,
            onStartAttachmentDrag = startAttachmentDrag,
            onOpenAttachmentOptions = openAttachmentOptions,
            null,
            showAsPrimary = index == 0,
        )
    }
}
