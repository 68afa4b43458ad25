/*
 * Suspend swipe helpers over AnchoredDraggableState<DragValue>: one gives haptic feedback while
 * the drag targets End, and the other snaps back to Start and then calls onSwipe once the state
 * has settled at End.
 */
package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private suspend fun swipeToTriggerEnd(
    anchoredDraggableState: AnchoredDraggableState<DragValue>,
    onSwipe: () -> Unit
) {
    if (anchoredDraggableState.settledValue == DragValue.End) {
        // animateTo suspends until the snap-back finishes, so onSwipe runs only after the state is
        // back at Start.
        anchoredDraggableState.animateTo(DragValue.Start)
        onSwipe()
    }
}

private suspend fun swipeToTriggerHaptic(
    anchoredDraggableState: AnchoredDraggableState<DragValue>,
    hapticFeedback: HapticFeedback,
) {
    if (anchoredDraggableState.targetValue == DragValue.End) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
