/*
 * MviMarker singleton with no fields; every instance compares equal and shares one constant hash.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class FinishEvent implements MviMarker {
    public static final FinishEvent INSTANCE = new FinishEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinishEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 490296945;
    }

    /**
     * Prints the shorter name Finish rather than the class name.
     */
    @Override
    public final String toString() {
        return "Finish";
    }
}
