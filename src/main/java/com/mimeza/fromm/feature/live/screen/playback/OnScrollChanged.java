/*
 * PlaybackAction holding one boolean, with equality and hashing based only on it.
 */
package com.mimeza.fromm.feature.live.screen.playback;


public final class OnScrollChanged implements PlaybackAction {
    public final boolean canAutoScrollBottom;

    public OnScrollChanged(boolean canAutoScrollBottom) {
        this.canAutoScrollBottom = canAutoScrollBottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnScrollChanged)) {
            return false;
        }
        OnScrollChanged other = (OnScrollChanged) o;
        // With a single boolean field there are just two distinct values: all true instances are
        // equal, as are all false ones.
        return canAutoScrollBottom == other.canAutoScrollBottom;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        return Boolean.hashCode(canAutoScrollBottom);
    }

    @Override
    public final String toString() {
        return "OnScrollChanged(canAutoScrollBottom=" + canAutoScrollBottom + ")";
    }
}
