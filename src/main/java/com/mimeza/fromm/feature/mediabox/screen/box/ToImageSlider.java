/*
 * Box screen effect carrying a baseTime. Two instances are equal exactly when their baseTime
 * values match.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;


public final class ToImageSlider implements BoxEffect {
    public final long baseTime;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other types, so a ToAudioSlider with the same baseTime is not equal.
        if (!(obj instanceof ToImageSlider)) {
            return false;
        }
        if (this.baseTime == ((ToImageSlider) obj).baseTime) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same single field as equals, so equal effects always share a hash.
        return Long.hashCode(this.baseTime);
    }

    public String toString() {
        return "ToImageSlider(baseTime=" + this.baseTime + ")";
    }

    public ToImageSlider(long baseTime) {
        this.baseTime = baseTime;
    }
}
