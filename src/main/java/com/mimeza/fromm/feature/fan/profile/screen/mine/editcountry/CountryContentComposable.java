/*
 * Two-argument function that redraws the country edit screen. It calls EditCountryScreen with the
 * label, the view model and the two icon functions captured at construction. The Composer comes
 * from its first argument.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry;

import androidx.compose.runtime.Composer;

public final class CountryContentComposable implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function1 leadingIcon;
    public final kotlin.jvm.functions.Function1 trailingIcon;
    public final EditCountryViewModel dispatcher;

    /**
     * The changed argument is not kept, because invoke computes its own flags.
     */
    public CountryContentComposable(String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, EditCountryViewModel editCountryViewModel, int changed) {
        this.label = str;
        this.leadingIcon = function1;
        this.trailingIcon = function12;
        this.dispatcher = editCountryViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change flags passed on are derived from a fixed 1 through updateChangedFlags, not
        // from changedArg.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments go in the order label, view model, leading icon, trailing icon, which
        // differs from the order the constructor takes them.
        EditCountryScreenKt.EditCountryScreen(this.label, this.dispatcher, this.leadingIcon, this.trailingIcon, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
