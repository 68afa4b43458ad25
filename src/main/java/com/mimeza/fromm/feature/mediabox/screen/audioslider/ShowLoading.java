/*
 * Reducer action that wraps a SliderTransform built with argument 0 and passes 0 to
 * StateReducerWrapper, dispatched through INSTANCE.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/** Show loading */
public final class ShowLoading extends StateReducerWrapper {
    public static final ShowLoading INSTANCE = new ShowLoading(new com.mimeza.fromm.feature.mediabox.screen.audioslider.SliderTransform(0), 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Type alone decides equality, so all ShowLoading objects are equal and the constant hash
        // stays consistent with equals.
        if (!(o instanceof ShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1108823131;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    public ShowLoading(MviTransform transform, int i) {
        super(transform, i);
    }
}
