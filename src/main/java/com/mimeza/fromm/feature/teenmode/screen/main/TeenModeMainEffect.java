package com.mimeza.fromm.feature.teenmode.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker type for teen mode main screen effects.
 */
public interface TeenModeMainEffect extends MviMarker {
    /** Effects that move to another teen-mode screen or leave them. */
    interface Navigation extends TeenModeMainEffect {
    }
}
