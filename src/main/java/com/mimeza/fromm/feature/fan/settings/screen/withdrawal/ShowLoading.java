/*
 * Singleton ScreenStateReducer that sets isLoading on a WithdrawalState and keeps its checked
 * flag.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowLoading extends ScreenStateReducer {
    /**
     * Mask 1 keeps isWithdrawalChecked from the old state and isLoading becomes true, so (false,
     * false) turns into (false, true).
     */
    public static final ShowLoading INSTANCE = new ShowLoading(state -> WithdrawalState.copy((WithdrawalState) state, false, true, 1), 23);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ShowLoading;
    }

    @Override
    public final int hashCode() {
        return 940845294;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    public ShowLoading(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
