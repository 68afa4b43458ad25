/*
 * Fieldless reducer step for the image slider. It is exposed as a shared instance built by passing
 * SliderTransform(3) and the int 1 to StateReducerWrapper.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class ClearDownloadProgress extends StateReducerWrapper {
    /**
     * Created once, when the class loads. It is interchangeable with any other instance because
     * equality is by type.
     */
    public static final ClearDownloadProgress instance = new ClearDownloadProgress(new com.mimeza.fromm.feature.mediabox.screen.audioslider.SliderTransform(3), 1);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ClearDownloadProgress;
    }

    public int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, which compares only the type.
        return 1642640414;
    }

    public String toString() {
        return "ClearDownloadProgress";
    }

    public ClearDownloadProgress(MviTransform mviTransform, int i) {
        super(mviTransform, i);
    }
}
