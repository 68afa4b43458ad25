/*
 * Immutable two-flag state for the withdrawal screen. The reducer singletons in this package never
 * mutate it; they build new values through copy. equals and hashCode cover both flags.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

public final class WithdrawalState implements MviIntent {
    public final boolean isWithdrawalChecked;
    public final boolean isLoading;

    public WithdrawalState(boolean isWithdrawalChecked, boolean isLoading) {
        this.isWithdrawalChecked = isWithdrawalChecked;
        this.isLoading = isLoading;
    }

    // Bits of mask select which values are taken from the given state
    public static WithdrawalState copy(WithdrawalState withdrawalState, boolean isWithdrawalChecked, boolean isLoading, int mask) {
        // For example, copy(s, x, false, 1) ignores x and gives (s.isWithdrawalChecked, false),
        // while mask 3 returns a plain copy of s.
        if ((mask & 1) != 0) {
            isWithdrawalChecked = withdrawalState.isWithdrawalChecked;
        }
        if ((mask & 2) != 0) {
            isLoading = withdrawalState.isLoading;
        }
        withdrawalState.getClass();
        return new WithdrawalState(isWithdrawalChecked, isLoading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WithdrawalState)) {
                return false;
            }
            WithdrawalState withdrawalState = (WithdrawalState) obj;
            if (this.isWithdrawalChecked != withdrawalState.isWithdrawalChecked) {
                return false;
            }
            if (this.isLoading != withdrawalState.isLoading) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two flags with a multiplier of 31 over Boolean.hashCode, which gives 1231
        // for true and 1237 for false. For example, (true, false) gives 1231*31 + 1237 = 39398.
        int result = Boolean.hashCode(this.isWithdrawalChecked) * 31;
        return Boolean.hashCode(this.isLoading) + result;
    }

    @Override
    public final String toString() {
        return "WithdrawalState(isWithdrawalChecked=" + this.isWithdrawalChecked + ", isLoading=" + this.isLoading + ")";
    }
}
