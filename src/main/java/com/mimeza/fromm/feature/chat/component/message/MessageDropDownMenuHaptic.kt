/*
 * Plays a long-press haptic pulse only when expanded is true; a false value does nothing.
 */
package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private fun performExpandHaptic(
    expanded: Boolean,
    haptic: HapticFeedback,
) {
    if (expanded) haptic.performHapticFeedback(HapticFeedbackType.LongPress)
}
