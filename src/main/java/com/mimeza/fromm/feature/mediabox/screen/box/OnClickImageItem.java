/*
 * Action holding the baseTime of a clicked image item, with value equality on that single field.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;


public final class OnClickImageItem implements BoxAction {
    public final long baseTime;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test rejects null and other types, so an OnClickAudioItem with the same
        // baseTime is still not equal.
        if (!(obj instanceof OnClickImageItem)) {
            return false;
        }
        if (this.baseTime == ((OnClickImageItem) obj).baseTime) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes only baseTime, which matches equals.
        return Long.hashCode(this.baseTime);
    }

    public String toString() {
        return "OnClickImageItem(baseTime=" + this.baseTime + ")";
    }

    public OnClickImageItem(long baseTime) {
        this.baseTime = baseTime;
    }
}
