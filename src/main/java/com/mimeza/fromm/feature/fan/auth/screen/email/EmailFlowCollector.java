/*
 * Flow collector that turns each emitted WeChat token string into an action on EmailViewModel;
 * kind decides which action type is built.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmailFlowCollector implements FlowCollector {
    public final EmailViewModel sink;
    public final int kind;

    public EmailFlowCollector(EmailViewModel emailViewModel, int i) {
        this.kind = i;
        this.sink = emailViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // kind 0 wraps the value in WxLoginSuccess, and any other kind wraps it in
        // WxSaveRegTmpToken. A non-String value fails the cast with a ClassCastException before
        // anything reaches the view model.
        switch (kind) {
            case 0:
                String accessToken = (String) value;
                sink.action(new WxLoginSuccess(accessToken));
                return Unit.INSTANCE;
            default:
                String regTmpToken = (String) value;
                sink.action(new WxSaveRegTmpToken(regTmpToken));
                return Unit.INSTANCE;
        }
    }
}
