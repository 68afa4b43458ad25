/*
 * Stateless singleton that, unless skipped, hands a back image resource and a themed tint to a
 * Compose call.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component;

import palette.AppColors;
import app.typography.ThemeLocals;
import app.ui.helpers.UiHelpers;

import androidx.compose.runtime.Composer;

import xa.n_2;

public final class BackButtonLambda implements n_2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    public BackButtonLambda() {
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        // When the low two bits of the flags equal 2 and the composer reports it may skip, the
        // group is skipped instead of redrawn.
        if ((((Number) $changed).intValue() & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Passes a painter for a drawable resource, the description "back" and the icon tint
            // from the colors read through ThemeLocals.LocalColors to x_2.a.
            androidx.compose.material3.x_2.a(UiHelpers.painterResource(2131231088, 0, $composer2), "back", null, ((AppColors) $composer2.consume(ThemeLocals.LocalColors)).getIconTint(), $composer2, 48, 4);
        }
        return ka.g_2.a;
    }
}
