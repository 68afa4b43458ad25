/*
 * Image slider action carrying a single loading flag, with value equality on that boolean.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

public final class OnItemLoadingStateChanged implements ImageSliderAction {
    public final boolean isLoading;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnItemLoadingStateChanged)) {
            return false;
        }
        // Two instances are equal when both flags match, so all true instances are equal to each
        // other, and all false instances are equal to each other.
        if (this.isLoading == ((OnItemLoadingStateChanged) obj).isLoading) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses Boolean.hashCode, which gives one hash for true and another for false, matching
        // equals.
        return Boolean.hashCode(this.isLoading);
    }

    public String toString() {
        return "OnItemLoadingStateChanged(isLoading=" + this.isLoading + ")";
    }

    public OnItemLoadingStateChanged(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
