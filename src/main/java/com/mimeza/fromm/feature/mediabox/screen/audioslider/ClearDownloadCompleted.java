/*
 * Reducer action that wraps a SliderTransform built with argument 2 and passes it, with 0, to the
 * StateReducerWrapper constructor. The shared INSTANCE is the value meant for dispatch.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Clear download completed status.
 */
public final class ClearDownloadCompleted extends StateReducerWrapper {
    public static final ClearDownloadCompleted INSTANCE = new ClearDownloadCompleted(new com.mimeza.fromm.feature.mediabox.screen.audioslider.SliderTransform(2), 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality goes by type alone, so any two ClearDownloadCompleted objects are equal even if
        // built with different transforms, and the constant hash stays consistent with that.
        if (!(o instanceof ClearDownloadCompleted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1514945552;
    }

    @Override
    public final String toString() {
        return "ClearDownloadCompleted";
    }

    public ClearDownloadCompleted(MviTransform transform, int i) {
        super(transform, i);
    }
}
