/*
 * PlaybackEffect.Sampled value with no fields and one shared instance; all instances are equal and
 * hash to one constant.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class ProcessReactionEvent implements PlaybackEffect.Sampled {
    public static final ProcessReactionEvent INSTANCE = new ProcessReactionEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessReactionEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2034915164;
    }

    @Override
    public final String toString() {
        // The text drops the Event suffix and prints ProcessReaction.
        return "ProcessReaction";
    }
}
