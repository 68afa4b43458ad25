/*
 * Reducer subclass of ScreenStateReducer built from a HideLoadingTransform and the int 20, both
 * handed straight to the superclass constructor.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideLoading extends ScreenStateReducer {

    /**
     * The constructor is public, so other instances can exist, but each of them compares equal to
     * this shared one.
     */
    public static final HideLoading INSTANCE = new HideLoading(new HideLoadingTransform(0), 20);

    public HideLoading(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any HideLoading equals any other whatever transform or int it was built with, so the
        // fixed hash below keeps equal objects hashing alike.
        if (!(o instanceof HideLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1740235290;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

}
