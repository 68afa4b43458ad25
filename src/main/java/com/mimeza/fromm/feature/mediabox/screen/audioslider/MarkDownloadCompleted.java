/*
 * Reducer action whose INSTANCE wraps a SliderTransform created with argument 4 and passes 0 to
 * StateReducerWrapper.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Mark download completed.
 */
public final class MarkDownloadCompleted extends StateReducerWrapper {
    public static final MarkDownloadCompleted INSTANCE = new MarkDownloadCompleted(new com.mimeza.fromm.feature.mediabox.screen.audioslider.SliderTransform(4), 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends on type only, so any MarkDownloadCompleted matches INSTANCE regardless
        // of its transform, consistent with the constant hash.
        if (!(o instanceof MarkDownloadCompleted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -636880900;
    }

    @Override
    public final String toString() {
        return "MarkDownloadCompleted";
    }

    public MarkDownloadCompleted(MviTransform transform, int i) {
        super(transform, i);
    }
}
