/*
 * Browser event carrying the index of a tapped thumbnail; equality and hash use index alone, so
 * OnClickThumbnail(0) equals any other OnClickThumbnail(0).
 */
package com.mimeza.fromm.feature.inappweb.browser;

public final class OnClickThumbnail extends BrowserEvent {
    public final int index;

    public OnClickThumbnail(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnClickThumbnail) && this.index == ((OnClickThumbnail) other).index;
    }

    @Override
    public final int hashCode() {
        // The hash is the index itself, so index 3 hashes to 3.
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "OnClickThumbnail(index=" + this.index + ")";
    }
}
