/*
 * Wraps a WxPayConfirmViewModel as a no-argument Kotlin callback: every invoke sends NoOp.INSTANCE
 * to the view model's action method and returns Unit.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm;

import kotlin.Unit;

public final class ConfirmClickHandler implements kotlin.jvm.functions.Function0 {
    /**
     * Only picks a switch branch in invoke, and every value, 0 or otherwise, sends the same NoOp
     * action.
     */
    public final int mode;
    public final WxPayConfirmViewModel viewModel;

    public ConfirmClickHandler(WxPayConfirmViewModel wxPayConfirmViewModel, int mode) {
        this.mode = mode;
        this.viewModel = wxPayConfirmViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.action(NoOp.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.action(NoOp.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
