/*
 * Zero-argument callback that sends one fixed gender-edit action to
 * EditGenderViewModel.dispatchAction each time it runs, then returns Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender;

public final class GenderDispatchFunction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action this callback sends.
    public final int kind;
    public final EditGenderViewModel dispatcher;

    public GenderDispatchFunction(EditGenderViewModel editGenderViewModel, int kind) {
        this.kind = kind;
        this.dispatcher = editGenderViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kinds 0 and 1 both send GenderOnClickBack. Any other value, such as 2, sends
        // GenderOnClickComplete.
        switch (this.kind) {
            case 0:
                this.dispatcher.dispatchAction(GenderOnClickBack.INSTANCE);
                break;
            case 1:
                this.dispatcher.dispatchAction(GenderOnClickBack.INSTANCE);
                break;
            default:
                this.dispatcher.dispatchAction(GenderOnClickComplete.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
