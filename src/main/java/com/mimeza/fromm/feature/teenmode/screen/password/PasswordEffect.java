package com.mimeza.fromm.feature.teenmode.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker type for password screen effects.
 */
public interface PasswordEffect extends MviMarker {
    /** Effects that move the password flow to another screen. */
    interface Navigation extends PasswordEffect {
    }
}
