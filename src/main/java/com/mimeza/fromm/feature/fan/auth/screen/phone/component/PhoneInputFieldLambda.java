/*
 * Captures every argument of one PhoneContent call so the call can be replayed later with only a
 * composer. The constructor stores the phone text, the selected country, the enabled and error
 * flags, the country list, the selection callback, the modifier and the changed flags. invoke
 * casts its first argument to Composer and calls PhoneContent with them.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import app.model.misc.PhoneCountry;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneInputFieldLambda implements Function2 {
    public final PhoneCountry $countryCode;
    public final List $countryCodes;
    public final boolean $enabled;
    public final boolean $isError;
    public final Function1 $onSelect;
    public final int $$changed;
    public final Modifier $modifier;
    public final TextFieldValue $phone;

    public PhoneInputFieldLambda(TextFieldValue $phone, PhoneCountry $countryCode, boolean $enabled, List $countryCodes, boolean $isError, Function1 $onSelect, Modifier $modifier, int $changed) {
        this.$phone = $phone;
        this.$countryCode = $countryCode;
        this.$enabled = $enabled;
        this.$countryCodes = $countryCodes;
        this.$isError = $isError;
        this.$onSelect = $onSelect;
        this.$modifier = $modifier;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        // The second invoke argument is not read; instead the stored flags, with their lowest bit
        // set, are run through updateChangedFlags and passed on.
        PhoneComponentsKt.PhoneContent(this.$phone, this.$countryCode, this.$enabled, this.$countryCodes, this.$isError, this.$onSelect, this.$modifier, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
