/*
 * Zero-argument callback that sends one fixed nickname action to EditNickViewModel.action each
 * time it runs, then returns Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

public final class NicknameDispatchFunction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action this callback sends.
    public final int kind;
    public final EditNickViewModel dispatcher;

    public NicknameDispatchFunction(EditNickViewModel editNickViewModel, int kind) {
        this.kind = kind;
        this.dispatcher = editNickViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kind 0 sends BackClick. Any other value, such as 1 or -1, sends ClearClick.
        switch (this.kind) {
            case 0:
                this.dispatcher.action(BackClick.INSTANCE);
                break;
            default:
                this.dispatcher.action(ClearClick.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
