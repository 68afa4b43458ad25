/*
 * Intent carrying a download percentage. Two instances are equal exactly when their percent values
 * match, and the hash is that of the int.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;


/** Download progress changed */
public final class DownloadProgressChanged implements AudioSliderIntent {
    /**
     * Stored as given with no range check, so negative or above-100 values pass through unchanged
     * to whoever handles the intent.
     */
    public final int percent;

    public DownloadProgressChanged(int percent) {
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DownloadProgressChanged)) {
            return false;
        } else {
            DownloadProgressChanged other = (DownloadProgressChanged) obj;
            return this.percent == other.percent;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "DownloadProgressChanged(percent=" + this.percent + ")";
    }
}
