/*
 * Zero-argument callback that forwards one fixed intent to a NicknameViewModel, with the intent
 * chosen by the kind passed at construction.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname;

public final class NicknameActionInvoker implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NicknameViewModel target;
    public final int kind;

    public NicknameActionInvoker(NicknameViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final kotlin.Unit invoke() {
        // kind 0 sends OnClickBack and 1 sends OnClickClear; any other value, such as 2 or -1,
        // falls to OnConfirmClick. The call always returns Unit.
        switch (kind) {
            case 0:
                target.handleIntent(OnClickBack.INSTANCE);
                break;
            case 1:
                target.handleIntent(OnClickClear.INSTANCE);
                break;
            default:
                target.handleIntent(OnConfirmClick.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
