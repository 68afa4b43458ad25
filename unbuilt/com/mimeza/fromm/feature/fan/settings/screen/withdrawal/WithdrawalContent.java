package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import withdrawalui.ArtiMapperKt;

public final class WithdrawalContent implements xa.n_2 {
    public final WithdrawalViewModel uiState;
    public final xa.k onBack;
    public final xa.k onConfirm;

    /**
     * changed is not stored; the callbacks are passed on in order, back before confirm.
     */
    public WithdrawalContent(WithdrawalViewModel withdrawalViewModel, xa.k function1, xa.k function12, int changed) {
        this.uiState = withdrawalViewModel;
        this.onBack = function1;
        this.onConfirm = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; its value is otherwise unused.
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.b_2.E(1);
        ArtiMapperKt.WithdrawalScreen(this.uiState, this.onBack, this.onConfirm, composer, changedFlags);
        return ka.g_2.a;
    }
}
