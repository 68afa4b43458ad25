/*
 * PlaybackAction carrying one int count, with value equality on that count.
 */
package com.mimeza.fromm.feature.live.screen.playback;


public final class OnLikedChanged implements PlaybackAction {
    public final int count;

    public OnLikedChanged(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnLikedChanged)) {
            return false;
        }
        OnLikedChanged other = (OnLikedChanged) o;
        // Two actions are equal only when their counts match: OnLikedChanged(3) equals another
        // OnLikedChanged(3) but not OnLikedChanged(4).
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the count itself, which matches the count-based equals.
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "OnLikedChanged(count=" + count + ")";
    }
}
