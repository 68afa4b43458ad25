/*
 * Forwards each string a flow emits to the verify-email view model as an action, choosing the
 * action type by the kind fixed at construction.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VerifyEmailCodeCollector implements FlowCollector {
    public final int kind;
    public final VerifyEmailViewModel viewModel;

    public VerifyEmailCodeCollector(VerifyEmailViewModel verifyEmailViewModel, int i2) {
        this.kind = i2;
        this.viewModel = verifyEmailViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Kind 0 wraps the value in WxLoginSuccess, and every other kind, not only 1, wraps it in
        // WxSaveRegTmpToken; both branches cast to String, so a non-string emission throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                viewModel.action(new WxLoginSuccess(str));
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                viewModel.action(new WxSaveRegTmpToken(str2));
                return Unit.INSTANCE;
        }
    }
}
