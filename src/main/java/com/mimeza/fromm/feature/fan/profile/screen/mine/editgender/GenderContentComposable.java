/*
 * Two-argument function that redraws the gender edit screen. It calls EditGenderScreen with the
 * int gender, the view model and the two icon functions captured at construction. The Composer
 * comes from its first argument.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender;

import androidx.compose.runtime.Composer;

public final class GenderContentComposable implements kotlin.jvm.functions.Function2 {
    public final int gender;
    public final kotlin.jvm.functions.Function1 leadingIcon;
    public final kotlin.jvm.functions.Function1 trailingIcon;
    public final EditGenderViewModel dispatcher;

    /**
     * The changed argument is not kept, because invoke computes its own flags.
     */
    public GenderContentComposable(int i, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, EditGenderViewModel editGenderViewModel, int changed) {
        this.gender = i;
        this.leadingIcon = function1;
        this.trailingIcon = function12;
        this.dispatcher = editGenderViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change flags passed on are derived from a fixed 1 through updateChangedFlags, not
        // from changedArg.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments go in the order gender, view model, leading icon, trailing icon, which
        // differs from the order the constructor takes them.
        EditGenderScreenKt.EditGenderScreen(this.gender, this.dispatcher, this.leadingIcon, this.trailingIcon, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
