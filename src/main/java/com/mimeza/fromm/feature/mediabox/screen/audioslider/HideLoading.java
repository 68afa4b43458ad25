/*
 * Reducer action that builds its INSTANCE from a SliderTransform with argument 1 and passes 0
 * along to the StateReducerWrapper constructor.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/** Hide loading */
public final class HideLoading extends StateReducerWrapper {
    public static final HideLoading INSTANCE = new HideLoading(new com.mimeza.fromm.feature.mediabox.screen.audioslider.SliderTransform(1), 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the type is compared, so every HideLoading equals INSTANCE, and the fixed hash
        // agrees with that rule.
        if (!(o instanceof HideLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1617393216;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    public HideLoading(MviTransform transform, int i) {
        super(transform, i);
    }
}
