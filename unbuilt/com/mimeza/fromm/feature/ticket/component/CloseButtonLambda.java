package com.mimeza.fromm.feature.ticket.component;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.p_2;

import app.ui.helpers.UiHelpers;
import palette.AppColors;
import app.typography.ThemeLocals;

/**
 * Stateless singleton that draws a 24 by 24 close icon, tinted with the icon color of the current
 * app palette.
 */
public final class CloseButtonLambda implements kotlin.jvm.functions.Function2 {
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Nothing changed: skip the group instead of drawing the icon again
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Reached when the low two bits are not 2 or the composer is not skipping. The tint is
        // read from ThemeLocals.LocalColors, so it follows the palette in scope.
        x_2.a(UiHelpers.painterResource(2131231154, 0, composer), "close", V_2.k(p_2.b, (float) 24, (float) 24), ((AppColors) ((ComposerImpl) composer).consume(ThemeLocals.LocalColors)).iconTint(), composer, 432, 0);
        return kotlin.Unit.INSTANCE;
    }
}
