package com.mimeza.fromm.feature.fan.home.screen.home;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

/**
 * Singleton reducer built from ScreenStateReducer(23) with variant 11. The constructor is
 * public, but equals matches by type only, so every ShowLoading equals INSTANCE.
 */
public final class ShowLoading extends ScreenStateReducer {
    public static final ShowLoading INSTANCE = new ShowLoading(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(23), 11);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1645569322;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    public ShowLoading(MviTransform transform, int variant) {
        super(transform, variant);
    }
}
