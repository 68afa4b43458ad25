package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ActionDispatcher;

public final class GoodbyeShowLoading extends ScreenStateReducer {
    /**
     * The shared instance pairs an ActionDispatcher transform with 24. Equality ignores both
     * values, so any two instances compare equal.
     */
    public static final GoodbyeShowLoading INSTANCE = new GoodbyeShowLoading(new ActionDispatcher(4), 24);

    public GoodbyeShowLoading(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof GoodbyeShowLoading) ? false : true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances consistent in hashed collections.
        return -171750411;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }
}
