/*
 * Data-free singleton MVI marker. equals accepts any ShowUnknownError and hashCode is a fixed
 * constant, so all instances act as one value.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class ShowUnknownError implements MviMarker {

    public static final ShowUnknownError INSTANCE = new ShowUnknownError();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test, so equals returns false.
        if (!(other instanceof ShowUnknownError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -673033238;
    }

    @Override
    public final String toString() {
        return "ShowUnknownError";
    }
}
