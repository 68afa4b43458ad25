/*
 * A singleton marker with no state. equals accepts any GoodbyeGoToBack instance, and hashCode and
 * toString return fixed values. A second instance therefore compares and hashes the same as
 * INSTANCE.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class GoodbyeGoToBack implements MviMarker {
    public static final GoodbyeGoToBack INSTANCE = new GoodbyeGoToBack();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof GoodbyeGoToBack) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -89062129;
    }

    @Override
    public final String toString() {
        return "GoToBack";
    }
}
