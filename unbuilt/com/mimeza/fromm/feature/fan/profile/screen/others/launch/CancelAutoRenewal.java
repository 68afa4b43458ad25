/*
 * Reducer subclass of ScreenStateReducer built from a CancelAutoRenewalTransform and the int 20,
 * both forwarded unchanged to the superclass constructor.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class CancelAutoRenewal extends ScreenStateReducer {

    /**
     * The constructor is public, so other instances may exist, but each equals this shared one.
     */
    public static final CancelAutoRenewal INSTANCE = new CancelAutoRenewal(new CancelAutoRenewalTransform(0), 20);

    public CancelAutoRenewal(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Every CancelAutoRenewal equals every other whatever it was built with, which is why the
        // hash is a constant.
        if (!(o instanceof CancelAutoRenewal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1440224145;
    }

    @Override
    public final String toString() {
        return "CancelAutoRenewal";
    }

}
