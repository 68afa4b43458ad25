/*
 * Reducer action that hands a SliderTransform constructed with argument 3, plus 0, to
 * StateReducerWrapper, exposed through the single INSTANCE field.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/** Clear download progress */
public final class ClearDownloadProgress extends StateReducerWrapper {
    public static final ClearDownloadProgress INSTANCE = new ClearDownloadProgress(new com.mimeza.fromm.feature.mediabox.screen.audioslider.SliderTransform(3), 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any ClearDownloadProgress counts as equal to any other, whatever transform it holds,
        // which is why hashCode can return one fixed number.
        if (!(o instanceof ClearDownloadProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1974522904;
    }

    @Override
    public final String toString() {
        return "ClearDownloadProgress";
    }

    public ClearDownloadProgress(MviTransform transform, int i) {
        super(transform, i);
    }
}
