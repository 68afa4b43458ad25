/*
 * Singleton reducer that builds a new MyEmoticonState with loading set false, keeping the emoticon
 * packs and the auto-renewal info flag from the input.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class EmoticonHideLoading extends ScreenStateReducer {
    /**
     * A new state is built through the constructor; the middle argument is the loading flag. Each
     * getter call casts again, so a non-MyEmoticonState input throws ClassCastException. 22 goes
     * to ScreenStateReducer as the state type.
     */
    public static final EmoticonHideLoading instance = new EmoticonHideLoading(state -> new MyEmoticonState(((MyEmoticonState) state).getMyEmoticonPacks(), false, ((MyEmoticonState) state).isShowAutoRenewalInfo()), 22);

    @Override
    public final boolean equals(Object other) {
        // Every instance equals every other, whatever transform it holds.
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmoticonHideLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -628649443;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    public EmoticonHideLoading(MviTransform transform, int stateType) {
        super(transform, stateType);
    }
}
