/*
 * Composable body for the info screen's close icon, with the same drawing steps as the goodbye
 * screen's version. It sizes a modifier with 24 and 24, paints navi_close_l and passes it to
 * material3 x_2.a with the description "close" and the theme's icon tint.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import androidx.compose.foundation.layout.V_2;
import com.mimeza.fromm.R;
import app.ui.helpers.UiHelpers;
import palette.AppColors;
import app.typography.ThemeLocals;

public final class InfoCloseButtonContent implements xa.n_2 {

    public static final InfoCloseButtonContent INSTANCE = new InfoCloseButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) obj;
        androidx.compose.runtime.n_2 composerImpl;
        // Skips drawing when the composer allows skipping this group
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.n_2) composerRef).B()) {
            composerImpl.R();
        } else {
            androidx.compose.ui.s_2 modifier = V_2.k(androidx.compose.ui.p_2.b, 24, 24);
            M.b_2 painter = UiHelpers.painterResource(R.drawable.navi_close_l, 0, composerRef);
            // The tint comes from AppColors via ThemeLocals.LocalColors, so changing the theme's
            // colors changes this icon without touching this code.
            androidx.compose.material3.x_2.a(painter, "close", modifier, ((AppColors) ((androidx.compose.runtime.n_2) composerRef).k(ThemeLocals.LocalColors)).getIconTint(), composerRef, 432, 0);
        }
        return ka.g_2.a;
    }
}
