/*
 * Replays ProfileComponents.VerticalSpacer with one stored height each time it is invoked with a
 * Composer.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerContent implements Function2 {
    public final float height;

    public SpacerContent(float height, int unused) {
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // No flags are stored, so the mask is derived from the constant 7 on every call, whatever
        // the caller passes.
        int changed = androidx.compose.runtime.b_2.E(7);
        ProfileComponents.VerticalSpacer(this.height, composer, changed);
        return Unit.INSTANCE;
    }
}
