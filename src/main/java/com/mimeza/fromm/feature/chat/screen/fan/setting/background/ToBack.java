/*
 * A stateless navigation effect of the background settings screen, exposed as INSTANCE.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class ToBack implements ChatBackgroundEffect.Navigation {

    public static final ToBack INSTANCE = new ToBack();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by class only, so any ToBack equals INSTANCE.
        if (!(obj instanceof ToBack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
              return 297174291;
    }

    @Override
    public final String toString() {
        return "ToBack";
    }
}
