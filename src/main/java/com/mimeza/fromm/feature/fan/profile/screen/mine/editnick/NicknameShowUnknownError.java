/*
 * Singleton MviMarker for the nickname editor that carries no data; instances are compared by type
 * alone.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class NicknameShowUnknownError implements MviMarker {

    public static final NicknameShowUnknownError INSTANCE = new NicknameShowUnknownError();

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof NicknameShowUnknownError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash means equal instances hash alike.
        return 1026999244;
    }

    @Override
    public final String toString() {
        // The string leaves out the Nickname prefix, so it reads the same as the other editors'
        // unknown-error markers.
        return "ShowUnknownError";
    }
}
