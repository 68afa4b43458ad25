package com.mimeza.fromm.feature.chat.component.message

import feedback.HapticController

private fun performExpandHaptic(
    expanded: Boolean,
    haptic: HapticController,
) {
    // Plays feedback only when the menu opens, not when it closes.
    if (expanded) haptic.perform(0)
}
