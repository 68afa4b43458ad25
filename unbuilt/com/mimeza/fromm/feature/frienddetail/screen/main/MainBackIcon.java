/*
 * A singleton two-argument lambda for the main screen. When the skip check fails, it passes x_2.a
 * a resource painter, the label "back", a modifier from V_2.k with 24 and 24, and the theme's
 * iconTint colour.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main;

import app.typography.ThemeLocals;
import palette.AppColors;
import app.ui.helpers.UiHelpers;
import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.n_2;

public final class MainBackIcon implements xa.n_2 {
    public static final MainBackIcon INSTANCE = new MainBackIcon();

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both casts must hold: the first argument must be a composer of type j, and the second a
        // Number.
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        n_2 composerImpl;
        // Skip drawing when nothing changed and the composer allows skipping.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (n_2) composerRef).B()) {
            composerImpl.R();
        } else {
            // The tint comes from ThemeLocals.LocalColors, read through the composer and cast to
            // AppColors.
            x_2.a(UiHelpers.painterResource(2131231044, 0, composerRef), "back", V_2.k(androidx.compose.ui.p_2.b, (float) 24, (float) 24), ((AppColors) ((n_2) composerRef).k(ThemeLocals.LocalColors)).iconTint(), composerRef, 432, 0);
        }
        return ka.g_2.a;
    }
}
