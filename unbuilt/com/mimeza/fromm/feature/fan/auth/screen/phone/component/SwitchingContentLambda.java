/*
 * Bundles the arguments of one country-picker style composable call and replays it on invoke,
 * choosing the target by kind. The three constructors fix kind to 2, 0 and 1 in declared order and
 * each fills every field. Their parameter orders differ, so the overloads stay distinct. invoke
 * casts the composer, dispatches on kind and returns ka.g_2.a after the call.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.model.misc.PhoneCountry;

import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.p_2;

import xa.k;
import xa.n_2;

public final class SwitchingContentLambda implements n_2 {
    // selects which composable invoke() renders
    public final int kind;
    public final Modifier $modifier;
    public final PhoneCountry $switchState;
    public final List $switchListItems;
    // holds the changed flags for kind 0, the selected index otherwise
    public final int $switchItemSelectedIndex;
    public final xa.a_2 $onCurrentItemSelected;
    public final k $onSwitchItemSelected;

    /**
     * Kind 2 constructor; its list, selected index and callbacks go to the default branch of
     * invoke.
     */
    public SwitchingContentLambda(Modifier modifier, PhoneCountry phoneCountry, List list, int i, xa.a_2 function0, k function1, int i2) {
        this.kind = 2;
        this.$modifier = modifier;
        this.$switchState = phoneCountry;
        this.$switchListItems = list;
        this.$switchItemSelectedIndex = i;
        this.$onCurrentItemSelected = function0;
        this.$onSwitchItemSelected = function1;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        switch (this.kind) {
            case 0:
                // Kind 0 sets the lowest bit of the stored flags before passing them through
                // b_2.E, along with the list, the current country, both callbacks and the
                // modifier.
                PhoneComponentsKt.PhoneCountryPicker(this.$switchListItems, this.$switchState, this.$onCurrentItemSelected, this.$onSwitchItemSelected, this.$modifier, $composer2, androidx.compose.runtime.b_2.E(this.$switchItemSelectedIndex | 1));
                break;
            case 1:
                // Kind 1 passes the selected index and a constant flag of 1 to
                // ProfileComponents.CountryPicker, followed by the composer, the modifier and the
                // remaining fields.
                ProfileComponents.CountryPicker(this.$switchItemSelectedIndex, androidx.compose.runtime.b_2.E(1), $composer2, this.$modifier, this.$switchListItems, this.$switchState, this.$onCurrentItemSelected, this.$onSwitchItemSelected);
                break;
            default:
                // Any kind other than 0 or 1 reaches here, and the constructors limit that to kind
                // 2; the constant flag passed is 7.
                p_2.c(this.$switchItemSelectedIndex, androidx.compose.runtime.b_2.E(7), $composer2, this.$modifier, this.$switchListItems, this.$switchState, this.$onCurrentItemSelected, this.$onSwitchItemSelected);
                break;
        }
        return ka.g_2.a;
    }

    /**
     * Kind 0 constructor, used for PhoneComponentsKt.PhoneCountryPicker; its parameter order
     * matches that call's leading arguments.
     */
    public SwitchingContentLambda(List list, PhoneCountry phoneCountry, xa.a_2 function0, k function1, Modifier modifier, int changed) {
        this.kind = 0;
        this.$switchListItems = list;
        this.$switchState = phoneCountry;
        this.$onCurrentItemSelected = function0;
        this.$onSwitchItemSelected = function1;
        this.$modifier = modifier;
        this.$switchItemSelectedIndex = changed;
    }

    /**
     * Kind 1 constructor, feeding ProfileComponents.CountryPicker.
     */
    public SwitchingContentLambda(PhoneCountry phoneCountry, List list, int i, Modifier modifier, xa.a_2 function0, k function1, int i2) {
        this.kind = 1;
        this.$switchState = phoneCountry;
        this.$switchListItems = list;
        this.$switchItemSelectedIndex = i;
        this.$modifier = modifier;
        this.$onCurrentItemSelected = function0;
        this.$onSwitchItemSelected = function1;
    }
}
