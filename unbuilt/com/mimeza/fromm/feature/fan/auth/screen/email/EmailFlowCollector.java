package com.mimeza.fromm.feature.fan.auth.screen.email;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmailFlowCollector implements FlowCollector {
    public final EmailViewModel sink;
    public final int kind;

    public EmailFlowCollector(EmailViewModel emailViewModel, int i) {
        this.kind = i;
        this.sink = emailViewModel;
    }

    @Override
    public final Object emit(Object value, na.b_2 continuation) {
        // kind 0 treats each emitted value as an access token, and any other kind treats it as a
        // registration temp token. A value that is not a String throws ClassCastException.
        switch (kind) {
            case 0:
                String accessToken = (String) value;
                sink.handleAction(new WxLoginSuccessAction(accessToken));
                return ka.g_2.a;
            default:
                String regTmpToken = (String) value;
                sink.handleAction(new WxSaveRegTmpTokenAction(regTmpToken));
                return ka.g_2.a;
        }
    }
}
