/*
 * Stateless singleton MviMarker; equals checks only the type, so every GoToBack equals INSTANCE,
 * and the fixed hash and name stay consistent with that.
 */
package com.mimeza.fromm.feature.fan.settings.screen.screenmode;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class GoToBack implements MviMarker {
    public static final GoToBack INSTANCE = new GoToBack();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof GoToBack;
    }

    @Override
    public final int hashCode() {
        return -1507037738;
    }

    @Override
    public final String toString() {
        return "GoToBack";
    }
}
