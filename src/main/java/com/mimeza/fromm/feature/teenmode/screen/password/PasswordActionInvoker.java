/*
 * Zero-argument callback that sends one fixed action to the password view model each time it runs.
 * The action is picked by kind at construction, and each call returns Unit.
 */
package com.mimeza.fromm.feature.teenmode.screen.password;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PasswordActionInvoker implements Function0 {
    // 0 sends DeleteDigit, 1 SubmitPressed, any other value ToggleTapped
    public final int kind;
    public final TeenModePasswordViewModel store;

    public PasswordActionInvoker(TeenModePasswordViewModel passwordViewModel, int i8) {
        this.kind = i8;
        this.store = passwordViewModel;
    }

    @Override
    public final Object invoke() {
        int i8 = this.kind;
        TeenModePasswordViewModel passwordViewModel = this.store;
        // kind is read on every call but never changes, so a given instance always sends the same
        // action.
        switch (i8) {
            case 0:
                passwordViewModel.processAction(DeleteDigit.INSTANCE);
                break;
            case 1:
                passwordViewModel.processAction(SubmitPressed.INSTANCE);
                break;
            default:
                passwordViewModel.processAction(ToggleTapped.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
