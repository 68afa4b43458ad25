/*
 * Stores a modifier, two floats and two ints, so that a later invoke with a Composer replays
 * ProfileComponents.FlexibleSpacer with them.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContent implements Function2 {
    public final int changed;
    public final androidx.compose.ui.s_2 modifier;
    public final float paddingStart;
    public final float maxLines;
    public final int minLines;

    public PaddedContent(androidx.compose.ui.s_2 modifier, float paddingStart, float maxLines, int changed, int minLines) {
        this.modifier = modifier;
        this.paddingStart = paddingStart;
        this.maxLines = maxLines;
        this.changed = changed;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed mask is ORed with 1 before it goes through b_2.E, so a stored 0
        // becomes E(1) and a stored 4 becomes E(5). minLines follows the mask unchanged.
        int changed = androidx.compose.runtime.b_2.E(this.changed | 1);
        ProfileComponents.FlexibleSpacer(this.modifier, this.paddingStart, this.maxLines, composer, changed, this.minLines);
        return Unit.INSTANCE;
    }
}
