/*
 * Box screen effect carrying a baseTime. Two instances are equal exactly when their baseTime
 * values match.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;


public final class ToAudioSlider implements BoxEffect {
    public final long baseTime;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other effect type before the fields are compared.
        if (!(obj instanceof ToAudioSlider)) {
            return false;
        }
        if (this.baseTime == ((ToAudioSlider) obj).baseTime) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same single field as equals, so equal effects always share a hash.
        return Long.hashCode(this.baseTime);
    }

    public String toString() {
        return "ToAudioSlider(baseTime=" + this.baseTime + ")";
    }

    public ToAudioSlider(long baseTime) {
        this.baseTime = baseTime;
    }
}
