/*
 * Fieldless reducer step for the image slider. It is exposed as a shared instance built by passing
 * SliderTransform(4) and the int 1 to StateReducerWrapper.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class MarkDownloadCompleted extends StateReducerWrapper {
    /**
     * Created once, when the class loads. Every instance compares equal, so this single one can be
     * reused.
     */
    public static final MarkDownloadCompleted instance = new MarkDownloadCompleted(new com.mimeza.fromm.feature.mediabox.screen.audioslider.SliderTransform(4), 1);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MarkDownloadCompleted;
    }

    public int hashCode() {
        // A fixed constant keeps hashCode consistent with the type-only equals.
        return -1314684878;
    }

    public String toString() {
        return "MarkDownloadCompleted";
    }

    public MarkDownloadCompleted(MviTransform mviTransform, int i) {
        super(mviTransform, i);
    }
}
