/*
 * Singleton reducer built from StateReducer(22) with variant 11. Because equals matches by type
 * only and hashCode is fixed, every HideLoading equals INSTANCE, even one made through the public
 * constructor.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideLoading extends ScreenStateReducer {
    public static final HideLoading INSTANCE = new HideLoading(new StateReducer(22), 11);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1136999237;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    /**
     * Passes the transform and variant straight to ScreenStateReducer; INSTANCE is built through
     * this same constructor.
     */
    public HideLoading(MviTransform transform, int variant) {
        super(transform, variant);
    }
}
