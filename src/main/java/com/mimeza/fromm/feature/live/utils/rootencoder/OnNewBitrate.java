/*
 * Immutable encoder event carrying one bitrate report as a long. Equality and hashCode depend only
 * on that value, and BitrateAdapter averages these reports.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder;


public final class OnNewBitrate implements RootEncoderEvent {
    public final long bitrate;

    public OnNewBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnNewBitrate)) {
            return false;
        }
        if (this.bitrate != ((OnNewBitrate) obj).bitrate) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together with XOR.
        return Long.hashCode(this.bitrate);
    }

    @Override
    public final String toString() {
        return "OnNewBitrate(bitrate=" + this.bitrate + ")";
    }
}
