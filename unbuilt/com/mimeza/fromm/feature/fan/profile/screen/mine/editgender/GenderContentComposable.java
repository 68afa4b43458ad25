package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender;

import androidx.compose.runtime.Composer;
import app.ui.helpers.PhoneNumberSanitizer;

public final class GenderContentComposable implements xa.n_2 {
    public final int gender;
    public final xa.k leadingIcon;
    public final xa.k trailingIcon;
    public final EditGenderViewModel dispatcher;

    /**
     * The changed argument is accepted but never stored.
     */
    public GenderContentComposable(int i, xa.k function1, xa.k function12, EditGenderViewModel editGenderViewModel, int changed) {
        this.gender = i;
        this.leadingIcon = function1;
        this.trailingIcon = function12;
        this.dispatcher = editGenderViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // Change flags are always derived from 1. changedArg is not read.
        int i = androidx.compose.runtime.b_2.E(1);
        PhoneNumberSanitizer.genderContent(this.gender, this.leadingIcon, this.trailingIcon, this.dispatcher, composer, i);
        return ka.g_2.a;
    }
}
