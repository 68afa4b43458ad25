/*
 * Action holding the baseTime of a clicked audio item, with value equality on that single field.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;


public final class OnClickAudioItem implements BoxAction {
    public final long baseTime;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test rejects null and other action types, so OnClickAudioItem(5) never
        // equals OnClickImageItem(5), even though both hold the same baseTime.
        if (!(obj instanceof OnClickAudioItem)) {
            return false;
        }
        if (this.baseTime == ((OnClickAudioItem) obj).baseTime) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes only baseTime, which keeps it consistent with equals.
        return Long.hashCode(this.baseTime);
    }

    public String toString() {
        return "OnClickAudioItem(baseTime=" + this.baseTime + ")";
    }

    public OnClickAudioItem(long baseTime) {
        this.baseTime = baseTime;
    }
}
