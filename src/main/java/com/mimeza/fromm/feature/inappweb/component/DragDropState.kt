/*
 * Tracks a drag-to-reorder gesture in a horizontal lazy list. onDragStart picks the touched item,
 * and onDrag moves it, swaps it with other items through onMove and reports edge overscroll on
 * dragChannel. onDragInterrupted clears the drag and springs the released item back to its slot.
 * The drag offset is rebuilt each time from the starting slot plus the finger's total movement, so
 * it stays right after a swap changes the item's slot.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Stable
internal class DragDropState(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit,
) {
    /**
     * Null while no drag is in progress; after each swap it holds the item's new index.
     */
    private val _draggingItemIndex = mutableStateOf<Int?>(null)
    val draggingItemIndex get() = _draggingItemIndex
    /**
     * This is a rendezvous channel, so trySend in onDrag succeeds only while a receiver is
     * waiting, and any other overscroll value is dropped.
     */
    private val _dragChannel = Channel<Int>()
    val dragChannel get() = _dragChannel
    /**
     * Total horizontal finger movement since the drag began.
     */
    private val _dragDelta = mutableFloatStateOf(0f)
    private val dragDelta get() = _dragDelta
    private val _accumulatedScroll = mutableIntStateOf(0)
    private val accumulatedScroll get() = _accumulatedScroll

    /**
     * Index of the released item while it springs back; cleared when that animation finishes.
     */
    private val _previousIndex = mutableStateOf<Int?>(null)
    val previousIndex get() = _previousIndex

    private val _animatedOffset = Animatable(0f)
    val animatedOffset get() = _animatedOffset

    fun getDraggedItemInfo(): LazyListItemInfo? {
        return listState.layoutInfo.visibleItemsInfo.find {
            it.index == draggingItemIndex.value
        }
    }

    /**
     * Translation from the item's current slot to where the finger has carried it. For example, a
     * start slot at 100 and a drag of 60 give 60 while the slot stays at 100, and -20 once a swap
     * moves the slot to 180. Returns zero when the item is not visible.
     */
    fun getDraggedItemOffset(): Float {
        return getDraggedItemInfo()?.let {
            (accumulatedScroll.intValue + dragDelta.floatValue) - it.offset
        } ?: 0f
    }

    /** A long press picks the row's item under [offset]; accumulatedScroll keeps where its slot began. */
    fun onDragStart(offset: Offset) {
        listState.layoutInfo.visibleItemsInfo.firstOrNull { offset.x.toInt() in it.offset..(it.offset + it.size) }?.let {
            draggingItemIndex.value = it.index
            accumulatedScroll.intValue = it.offset
        }
    }

    /**
     * Moves the dragged item by [offset]; once its middle is over another image (the row's last
     * item, the attach button, takes none), the two change places. Past the row's ends the row scrolls.
     */
    fun onDrag(offset: Offset) {
        dragDelta.floatValue += offset.x
        val dragged = getDraggedItemInfo() ?: return
        val start = dragged.offset + getDraggedItemOffset()
        // Example: slot 100, offset 50, size 80 give start 150 and middle 190.
        val middle = (start + dragged.size / 2f).toInt()
        // Indices above this are never swap targets.
        val lastImage = listState.layoutInfo.totalItemsCount - 2
        val target = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.index != dragged.index && it.index <= lastImage && middle in it.offset..(it.offset + it.size)
        }
        if (target != null) {
            onMove(dragged.index, target.index)
            draggingItemIndex.value = target.index
        } else {
            // Negative past the viewport start and positive past its end, by the distance the item
            // hangs over.
            val overscroll = when {
                start < listState.layoutInfo.viewportStartOffset -> start - listState.layoutInfo.viewportStartOffset
                start + dragged.size > listState.layoutInfo.viewportEndOffset -> start + dragged.size - listState.layoutInfo.viewportEndOffset
                else -> 0f
            }
            if (overscroll != 0f) dragChannel.trySend(overscroll.toInt())
        }
    }

    fun onDragInterrupted() {
        if (draggingItemIndex.value != null) {
            previousIndex.value = draggingItemIndex.value
            // Read before the resets below, which would make it zero; the launched animation runs
            // later.
            val currentOffset = getDraggedItemOffset()
            scope.launch {
                animatedOffset.snapTo(currentOffset)
                animatedOffset.animateTo(
                    targetValue = 0f,
                    animationSpec = spring(
                        stiffness = Spring.StiffnessMediumLow,
                        dampingRatio = Spring.DampingRatioLowBouncy,
                    ),
                )
                previousIndex.value = null
            }
        }
        // These resets run even when no drag was active.
        dragDelta.floatValue = 0f
        draggingItemIndex.value = null
        accumulatedScroll.intValue = 0
    }
}
