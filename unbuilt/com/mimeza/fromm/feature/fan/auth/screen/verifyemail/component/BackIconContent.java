/*
 * Composable lambda body that draws the back-arrow icon at 24 units square, tinted with the
 * theme's icon color. It draws only when the changed flags and the composer's check call for it.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component;

import app.typography.ThemeLocals;
import app.ui.helpers.UiHelpers;
import palette.AppColors;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.O0_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    public BackIconContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the low two bits of the changed flags equal 2 and the
        // composer's B() check also passes; in every other case the icon is emitted, for example
        // with flags 0 or 3.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            float radius = 24;
            s_2 size = V_2.j(p_2.b, radius);
            // back arrow drawable resource
            M.b_2 painterResource = UiHelpers.painterResource(2131231044, 0, composer);
            // The tint comes from the AppColors looked up with the LocalColors key, so it follows
            // whichever colors the surrounding theme provides.
            O0_2 local = ThemeLocals.LocalColors;
            x_2.a(painterResource, "back", size, ((AppColors) ((ComposerImpl) composer).k(local)).getIconColor(), composer, 432, 0);
        } else {
            ((ComposerImpl) composer).R();
        }
        return Unit.INSTANCE;
    }
}
