package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

/**
 * Callback with no arguments, bound to one view model, that sends a single fixed nickname action.
 */
public final class NicknameDispatchFunction implements xa.a_2 {
    // Selects which action this callback sends.
    public final int kind;
    public final EditNickViewModel dispatcher;

    public NicknameDispatchFunction(EditNickViewModel editNickViewModel, int kind) {
        this.kind = kind;
        this.dispatcher = editNickViewModel;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 dismisses. Every other value, negatives included, clears the input.
        switch (this.kind) {
            case 0:
                this.dispatcher.sendAction(DismissNickname.INSTANCE);
                break;
            default:
                this.dispatcher.sendAction(ClearNicknameInput.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
