package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry;

/**
 * Callback with no arguments, bound to one view model, that sends a single fixed country action.
 */
public final class CountryDispatchFunction implements xa.a_2 {
    // Selects which action this callback sends.
    public final int kind;
    public final EditCountryViewModel dispatcher;

    public CountryDispatchFunction(EditCountryViewModel editCountryViewModel, int kind) {
        this.kind = kind;
        this.dispatcher = editCountryViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both dismiss. Every other value, negatives included, confirms.
        switch (this.kind) {
            case 0:
                this.dispatcher.sendAction(DismissCountry.INSTANCE);
                break;
            case 1:
                this.dispatcher.sendAction(DismissCountry.INSTANCE);
                break;
            default:
                this.dispatcher.sendAction(ConfirmCountry.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
