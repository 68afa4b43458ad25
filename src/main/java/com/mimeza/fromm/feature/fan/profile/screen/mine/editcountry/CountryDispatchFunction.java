/*
 * Zero-argument callback that sends one fixed country-edit action to
 * EditCountryViewModel.handleAction each time it runs, then returns Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry;

public final class CountryDispatchFunction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action this callback sends.
    public final int kind;
    public final EditCountryViewModel dispatcher;

    public CountryDispatchFunction(EditCountryViewModel editCountryViewModel, int kind) {
        this.kind = kind;
        this.dispatcher = editCountryViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kinds 0 and 1 both send OnClickOrigin. Any other value, such as 2 or -1, sends
        // OnClickSelected.
        switch (this.kind) {
            case 0:
                this.dispatcher.handleAction(OnClickOrigin.INSTANCE);
                break;
            case 1:
                this.dispatcher.handleAction(OnClickOrigin.INSTANCE);
                break;
            default:
                this.dispatcher.handleAction(OnClickSelected.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
