package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that records auto-renewal as turned on in this visit.
 */
public final class ActivateAutoRenewal implements MviTransform {

    public static final ActivateAutoRenewal INSTANCE = new ActivateAutoRenewal();

    @Override
    public MviIntent transform(MviIntent intent) {
        BestFriendInfoState s = (BestFriendInfoState) intent;
        return s.copy(s.getFriend(), true, s.getShowLoading());
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ActivateAutoRenewal;
    }

    @Override
    public final int hashCode() {
        return 186513200;
    }

    @Override
    public final String toString() {
        return "ActivateAutoRenewal";
    }
}
