/*
 * Jumps the offset to startOffset, animates it to zero, then clears previousIndex.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.animation.core.b_2

suspend fun DragDropState.settleDrag(startOffset: Float) {
    animatedOffset.snapTo(startOffset)
    animatedOffset.animateTo(0f, b_2.s(1, 1.0f))
    previousIndex.value = null
}
