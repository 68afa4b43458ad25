/*
 * A stateless navigation effect of the background settings screen. It is shared through INSTANCE,
 * compares equal by type alone and returns a fixed hash.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class ApplyBackgroundSuccess implements ChatBackgroundEffect.Navigation {

    public static final ApplyBackgroundSuccess INSTANCE = new ApplyBackgroundSuccess();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // There are no fields, so matching the class is enough for equality.
        if (!(obj instanceof ApplyBackgroundSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
              return 2018980359;
    }

    @Override
    public final String toString() {
        return "ApplyBackgroundSuccess";
    }
}
