/*
 * Draws one TintedIcon whose tint and alpha come from four captured values; the Composer arrives
 * as the first invoke argument and an int of flags as the second.
 */
package com.mimeza.fromm.feature.live.component;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.q_2;
import androidx.compose.ui.p_2;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedIconContent implements Function2 {
    public final boolean isDefaultTint;
    public final int defaultColor;
    public final Integer colorOverride;
    public final boolean enabled;

    public SizedIconContent(boolean isDefaultTint, int defaultColor, Integer colorOverride, boolean enabled) {
        this.isDefaultTint = isDefaultTint;
        this.defaultColor = defaultColor;
        this.colorOverride = colorOverride;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer)object;
        // If the low two bits of the flags equal 2 and composerImpl.B() returns true, only R()
        // runs and no icon is drawn.
        if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).B()) {
            composerImpl.R();
        } else {
            Integer override;
            float f = 24;
            Modifier modifier = V_2.j(p_2.b, f);
            // The override only applies when the default tint is not requested
            int n = this.isDefaultTint ? this.defaultColor : (override = this.colorOverride) != null ? override : this.defaultColor;
            // An enabled icon gets alpha 1.0 and a disabled one gets 0.32.
            UiHelpers.TintedIcon(q_2.c((float)(this.enabled ? 1.0f : 0.32f), (long)q_2.d), n, modifier, null, composer, 384, 8);
        }
        return Unit.INSTANCE;
    }
}
