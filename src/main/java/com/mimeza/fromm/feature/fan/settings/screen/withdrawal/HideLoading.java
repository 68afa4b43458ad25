/*
 * Singleton ScreenStateReducer that clears isLoading on a WithdrawalState and keeps its checked
 * flag.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideLoading extends ScreenStateReducer {
    /**
     * Mask 1 keeps isWithdrawalChecked from the old state and isLoading becomes false, so (true,
     * true) turns into (true, false).
     */
    public static final HideLoading INSTANCE = new HideLoading(state -> WithdrawalState.copy((WithdrawalState) state, false, false, 1), 23);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof HideLoading;
    }

    @Override
    public final int hashCode() {
        return 432275209;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    public HideLoading(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
