/*
 * Singleton MviMarker for the gender editor that carries no data; instances are compared by type
 * alone.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class GenderShowUnknownError implements MviMarker {

    public static final GenderShowUnknownError INSTANCE = new GenderShowUnknownError();

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof GenderShowUnknownError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash means equal instances hash alike.
        return 1935453132;
    }

    @Override
    public final String toString() {
        // The string leaves out the Gender prefix, so it reads the same as the other editors'
        // unknown-error markers.
        return "ShowUnknownError";
    }
}
