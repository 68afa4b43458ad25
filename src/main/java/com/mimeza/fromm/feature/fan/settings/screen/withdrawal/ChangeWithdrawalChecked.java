/*
 * Singleton ScreenStateReducer whose transform flips isWithdrawalChecked on a WithdrawalState and
 * keeps its isLoading.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ChangeWithdrawalChecked extends ScreenStateReducer {
    /**
     * Mask 2 makes copy keep isLoading from the old state while the checked flag is passed
     * negated, so (true, true) becomes (false, true). The 23 goes to the superclass unchanged.
     */
    public static final ChangeWithdrawalChecked INSTANCE = new ChangeWithdrawalChecked(state -> WithdrawalState.copy((WithdrawalState) state, !((WithdrawalState) state).isWithdrawalChecked, false, 2), 23);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ChangeWithdrawalChecked;
    }

    @Override
    public final int hashCode() {
        return 2033838673;
    }

    @Override
    public final String toString() {
        return "ChangeWithdrawalChecked";
    }

    public ChangeWithdrawalChecked(MviTransform transform, int mask) {
        super(transform, mask);
    }
}
