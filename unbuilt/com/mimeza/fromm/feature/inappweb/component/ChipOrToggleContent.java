/*
 * Replays one of two composables from stored arguments, chosen by which constructor built the
 * object. The Integer constructor sets variant 1 and leads to SelectableChip, and the modifier
 * constructor sets variant 0 and leads to MembershipToggle. The single value field holds either
 * the Integer or the modifier, and invoke casts it back according to variant.
 */
package com.mimeza.fromm.feature.inappweb.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s_2;

import com.mimeza.fromm.feature.live.component.LiveComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipOrToggleContent implements Function2 {
    public final int variant;
    public final int number;
    public final Object value;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 action;

    // Selectable chip variant.
    public ChipOrToggleContent(int number, Integer value, boolean firstFlag, boolean secondFlag, Function0 action, int changed) {
        this.variant = 1;
        this.number = number;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 takes the chip path.
        switch (this.variant) {
            case 0:
                s_2 modifier = (s_2) this.value;
                Composer composer = (Composer) composerArg;
                // On the toggle path number holds the changed flags, so bit 1 is ORed in: number 6
                // becomes 7 before updateChangedFlags.
                InAppWebComposables.MembershipToggle(this.firstFlag, this.secondFlag, modifier, this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                break;
            default:
                Integer num = (Integer) this.value;
                Composer composer2 = (Composer) composerArg;
                // The chip path passes the constant 1 to updateChangedFlags, while number is
                // passed as SelectableChip's first argument.
                LiveComponentsKt.SelectableChip(this.number, num, this.firstFlag, this.secondFlag, this.action, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    // Membership toggle variant; the int holds the changed flags.
    public ChipOrToggleContent(boolean firstFlag, boolean secondFlag, s_2 modifier, Function0 action, int changed) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.value = modifier;
        this.action = action;
        this.number = changed;
    }
}
