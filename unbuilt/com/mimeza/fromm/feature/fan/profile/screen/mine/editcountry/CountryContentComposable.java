package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry;

import androidx.compose.runtime.Composer;
import app.ui.mappers.ArtiMapperKt;

public final class CountryContentComposable implements xa.n_2 {
    public final String label;
    public final xa.k leadingIcon;
    public final xa.k trailingIcon;
    public final EditCountryViewModel dispatcher;

    /**
     * The changed argument is accepted but never stored.
     */
    public CountryContentComposable(String str, xa.k function1, xa.k function12, EditCountryViewModel editCountryViewModel, int changed) {
        this.label = str;
        this.leadingIcon = function1;
        this.trailingIcon = function12;
        this.dispatcher = editCountryViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // Change flags are always derived from 1. changedArg is not read.
        int i = androidx.compose.runtime.b_2.E(1);
        ArtiMapperKt.countryContent(this.label, this.leadingIcon, this.trailingIcon, this.dispatcher, composer, i);
        return ka.g_2.a;
    }
}
