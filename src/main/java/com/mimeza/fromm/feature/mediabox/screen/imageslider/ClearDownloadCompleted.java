/*
 * Fieldless reducer step for the image slider. It is exposed as a shared instance built by passing
 * SliderTransform(2) and the int 1 to StateReducerWrapper.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class ClearDownloadCompleted extends StateReducerWrapper {
    /**
     * Created once, when the class loads. Callers can reuse it because every
     * ClearDownloadCompleted compares equal.
     */
    public static final ClearDownloadCompleted instance = new ClearDownloadCompleted(new com.mimeza.fromm.feature.mediabox.screen.audioslider.SliderTransform(2), 1);

    /**
     * Equality is by type only, so any two instances are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ClearDownloadCompleted;
    }

    public int hashCode() {
        // A fixed constant keeps hashCode consistent with the type-only equals.
        return -1052032390;
    }

    public String toString() {
        return "ClearDownloadCompleted";
    }

    public ClearDownloadCompleted(MviTransform mviTransform, int i) {
        super(mviTransform, i);
    }
}
