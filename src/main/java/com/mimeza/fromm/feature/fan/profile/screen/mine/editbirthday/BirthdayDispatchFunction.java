/*
 * Zero-argument callback that passes one fixed birthday action to the EditBirthdayViewModel
 * through sendAction each time it runs. The view model handles the action, and the callback always
 * returns Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday;

public final class BirthdayDispatchFunction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action this callback sends.
    public final int kind;
    public final EditBirthdayViewModel dispatcher;

    public BirthdayDispatchFunction(EditBirthdayViewModel editBirthdayViewModel, int kind) {
        this.kind = kind;
        this.dispatcher = editBirthdayViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kinds 0 and 2 both send ClearBirthdayInput, and kind 1 sends DismissBirthday. Any other
        // value, such as 3 or -1, falls to the default and sends ConfirmBirthday.
        switch (this.kind) {
            case 0:
                this.dispatcher.sendAction(ClearBirthdayInput.INSTANCE);
                break;
            case 1:
                this.dispatcher.sendAction(DismissBirthday.INSTANCE);
                break;
            case 2:
                this.dispatcher.sendAction(ClearBirthdayInput.INSTANCE);
                break;
            default:
                this.dispatcher.sendAction(ConfirmBirthday.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
