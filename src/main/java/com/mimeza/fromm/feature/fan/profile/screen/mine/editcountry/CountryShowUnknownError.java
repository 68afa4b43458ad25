/*
 * Singleton MviMarker for the country editor that carries no data; instances are compared by type
 * alone.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class CountryShowUnknownError implements MviMarker {

    public static final CountryShowUnknownError INSTANCE = new CountryShowUnknownError();

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof CountryShowUnknownError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash means equal instances hash alike.
        return -1898527832;
    }

    @Override
    public final String toString() {
        // The string leaves out the Country prefix, so it reads the same as the other editors'
        // unknown-error markers.
        return "ShowUnknownError";
    }
}
