/*
 * Reducer subclass of ScreenStateReducer built from a ShowLoadingTransform and the int 20, both
 * passed unchanged to the superclass constructor.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowLoading extends ScreenStateReducer {

    /**
     * The constructor is public, so extra instances can be made, but each of them equals this
     * shared one.
     */
    public static final ShowLoading INSTANCE = new ShowLoading(new ShowLoadingTransform(0), 20);

    public ShowLoading(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any ShowLoading equals any other regardless of its transform or int, so the constant
        // hash below matches equals.
        if (!(o instanceof ShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2046161921;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

}
