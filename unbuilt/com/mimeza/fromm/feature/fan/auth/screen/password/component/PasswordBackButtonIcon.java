/*
 * Compose body of the password screen's back icon. It skips when nothing changed; otherwise it
 * loads a painter from a drawable resource and passes it to x_2.a with the label "back", a
 * modifier and the theme's iconPrimary colour.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password.component;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.p_2;
import graphics.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import palette.AppColors;
import resources.UiHelpers;
import app.typography.ThemeLocals;

public final class PasswordBackButtonIcon implements Function2 {
    public static final PasswordBackButtonIcon INSTANCE = new PasswordBackButtonIcon();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // Only when the low two bits of the flags equal 2 and the composer reports skipping does
        // it jump to the group end and draw nothing. For example, flags 6 give 6 & 3 = 2.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifier = V_2.j(p_2.b, 24);
            Painter painterResource = UiHelpers.painterResource(2131231044, 0, composer);
            // The tint comes from the AppColors read from ThemeLocals.LocalColors through the
            // composer, so it follows the current theme.
            x_2.a(painterResource, "back", modifier, ((AppColors) ((ComposerImpl) composer).consume(ThemeLocals.LocalColors)).getIconPrimary(), composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
