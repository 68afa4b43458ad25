/*
 * Captures the WithdrawalViewModel and the back and confirm callbacks as a two-argument Compose
 * function. invoke renders ArtiMapperKt.WithdrawalScreen with them in that order and returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import withdrawalui.ArtiMapperKt;

public final class WithdrawalContent implements kotlin.jvm.functions.Function2 {
    public final WithdrawalViewModel uiState;
    /**
     * Passed to WithdrawalScreen before onConfirm, so swapping the two constructor arguments swaps
     * the callbacks the screen receives.
     */
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function1 onConfirm;

    public WithdrawalContent(WithdrawalViewModel withdrawalViewModel, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int changed) {
        this.uiState = withdrawalViewModel;
        this.onBack = function1;
        this.onConfirm = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ArtiMapperKt.WithdrawalScreen(this.uiState, this.onBack, this.onConfirm, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
