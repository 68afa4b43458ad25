/*
 * Singleton reducer that builds a new MyEmoticonState with loading set true, keeping the emoticon
 * packs and the auto-renewal info flag from the input.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class EmoticonShowLoading extends ScreenStateReducer {
    /**
     * The middle constructor argument is the loading flag, set true here. A non-MyEmoticonState
     * input throws ClassCastException on the cast. 22 is the state type given to
     * ScreenStateReducer.
     */
    public static final EmoticonShowLoading instance = new EmoticonShowLoading(state -> new MyEmoticonState(((MyEmoticonState) state).getMyEmoticonPacks(), true, ((MyEmoticonState) state).isShowAutoRenewalInfo()), 22);

    @Override
    public final boolean equals(Object other) {
        // Every instance equals every other, whatever transform it holds.
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmoticonShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -120079358;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    public EmoticonShowLoading(MviTransform transform, int stateType) {
        super(transform, stateType);
    }
}
