/*
 * A stateless marker value shared through INSTANCE, with equality by type and a fixed hash.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class ShowUnknownError implements MviMarker {

    public static final ShowUnknownError INSTANCE = new ShowUnknownError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields, the type check alone decides equality, so any ShowUnknownError equals
        // INSTANCE.
        if (!(obj instanceof ShowUnknownError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
              return 1956215102;
    }

    @Override
    public final String toString() {
        return "ShowUnknownError";
    }
}
