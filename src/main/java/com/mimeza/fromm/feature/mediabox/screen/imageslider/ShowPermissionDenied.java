/*
 * Fieldless side effect of the image slider, offered as a shared instance. equals matches by type
 * and hashCode is a fixed constant, so every instance can stand in for any other.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

public final class ShowPermissionDenied implements ImageSliderSideEffect {
    public static final ShowPermissionDenied instance = new ShowPermissionDenied();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ShowPermissionDenied;
    }

    public int hashCode() {
        return 1962467986;
    }

    public String toString() {
        return "ShowPermissionDenied";
    }

    public ShowPermissionDenied() {
    }
}
