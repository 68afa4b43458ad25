/*
 * Stateless singleton composable body. Unless the skip check applies, it gets a painter from a
 * fixed resource through a5.m_2.v. It hands that painter to x_2.a along with the title "back", a
 * modifier built from size 24 twice, and the icon tint from the theme's AppColors, read through
 * ThemeLocals.LocalColors.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.O0_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;
import designcolors.AppColors;
import app.typography.ThemeLocals;

public final class BackButton implements xa.n_2 {
    public static final BackButton INSTANCE = new BackButton();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        androidx.compose.runtime.n_2 composerImpl;
        int intValue = ((Number) obj2).intValue();
        // Skips recomposition when nothing changed and the composer allows skipping
        if ((intValue & 3) != 2 || !(composerImpl = (androidx.compose.runtime.n_2) composer).B()) {
            float size = 24;
            s_2 modifier = V_2.k(p_2.b, size, size);
            M.b_2 painter = a5.m_2.v(2131231044, 0, composer);
            O0_2 colorsLocal = ThemeLocals.LocalColors;
            String title = "back";
            x_2.a(painter, title, modifier, ((AppColors) ((androidx.compose.runtime.n_2) composer).k(colorsLocal)).getIconTint(), composer, 432, 0);
        } else {
            composerImpl.R();
        }
        return ka.g_2.a;
    }
}
