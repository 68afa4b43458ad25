/*
 * PlaybackAction with no fields; the 10000 delay appears only as a literal in hashCode and
 * toString, and any two instances are equal.
 */
package com.mimeza.fromm.feature.live.screen.playback;

public final class RestartPlayback implements PlaybackAction {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestartPlayback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(10000L);
    }

    @Override
    public final String toString() {
        return "RestartPlayback(delay=10000)";
    }
}
