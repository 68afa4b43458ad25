package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.StateReducers;

public final class GoodbyeHideLoading extends ScreenStateReducer {
    /**
     * The shared instance pairs a StateReducers transform with 24. Equality ignores both values,
     * so any two instances compare equal.
     */
    public static final GoodbyeHideLoading INSTANCE = new GoodbyeHideLoading(new StateReducers(4), 24);

    public GoodbyeHideLoading(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof GoodbyeHideLoading) ? false : true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances consistent in hashed collections.
        return -680320496;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }
}
