/*
 * A single shared instance that, when invoked with a composer and a number, either calls R() on
 * the composer and draws nothing, or draws a TintedIcon labelled "send" in the iconColor() of the
 * AppColors read through LocalColors. The first path runs only when the number's low two bits
 * equal 2 and B() returns true: 6 can take it, but 3 always draws.
 */
package com.mimeza.fromm.feature.live.component;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.O0_2;

public final class SendIconContent implements xa.n_2 {
    public static final SendIconContent INSTANCE = new SendIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        androidx.compose.runtime.n_2 composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.n_2) composer).B()) {
            composerImpl.R();
        } else {
            androidx.compose.ui.s_2 iconModifier = V_2.j(androidx.compose.ui.p_2.b, 20);
            O0_2 colorsLocal = app.typography.ThemeLocals.LocalColors;
            app.ui.helpers.UiHelpers.TintedIcon(((app.theme.AppColors) ((androidx.compose.runtime.n_2) composer).k(colorsLocal)).iconColor(), 2131231073, iconModifier, "send", composer, 3456, 0);
        }
        return ka.g_2.a;
    }
}
