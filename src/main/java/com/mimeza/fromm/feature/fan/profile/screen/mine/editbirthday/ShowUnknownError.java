/*
 * Singleton MviMarker for the birthday editor that carries no data; equality is by type alone.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class ShowUnknownError implements MviMarker {

    public static final ShowUnknownError INSTANCE = new ShowUnknownError();

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ShowUnknownError)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash means all instances hash alike, consistent with equals.
     */
    @Override
    public final int hashCode() {
        return -891257972;
    }

    @Override
    public final String toString() {
        // The plain name is returned with no field list because the marker has no fields.
        return "ShowUnknownError";
    }
}
