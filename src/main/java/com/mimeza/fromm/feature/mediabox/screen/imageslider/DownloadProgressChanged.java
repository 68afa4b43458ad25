/*
 * Image slider action carrying a percent value, with value equality on that one int.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;


public final class DownloadProgressChanged implements ImageSliderAction {
    public final int percent;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgressChanged)) {
            return false;
        }
        if (this.percent == ((DownloadProgressChanged) obj).percent) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Integer.hashCode(this.percent);
    }

    public String toString() {
        return "DownloadProgressChanged(percent=" + this.percent + ")";
    }

    /**
     * The percent is stored as given; the constructor checks no range, so negative values or
     * values over 100 pass through unchanged.
     */
    public DownloadProgressChanged(int percent) {
        this.percent = percent;
    }
}
