package com.mimeza.fromm.feature.fan.home.screen.home;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

/**
 * Singleton reducer built from hideMarketingAdTransform with variant 11. The constructor is
 * public, but equals matches by type only, so every HideMarketingAd equals INSTANCE.
 */
public final class HideMarketingAd extends ScreenStateReducer {
    public static final HideMarketingAd INSTANCE = new HideMarketingAd(HomeStateUpdatesKt.getHideMarketingAdTransform(), 11);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideMarketingAd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1006898802;
    }

    @Override
    public final String toString() {
        return "HideMarketingAd";
    }

    public HideMarketingAd(MviTransform transform, int variant) {
        super(transform, variant);
    }
}
