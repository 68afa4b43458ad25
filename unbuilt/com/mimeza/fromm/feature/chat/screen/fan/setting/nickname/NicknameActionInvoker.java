package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname;

public final class NicknameActionInvoker implements xa.a_2 {
    public final NicknameViewModel target;
    public final int kind;

    public NicknameActionInvoker(NicknameViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends back and 1 sends clear. Any other value, including negatives, falls through
        // to confirm.
        switch (kind) {
            case 0:
                target.launchAction(OnClickBack.INSTANCE);
                break;
            case 1:
                target.launchAction(OnClickClear.INSTANCE);
                break;
            default:
                target.launchAction(OnClickConfirm.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
