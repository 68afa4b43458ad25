/*
 * Stateless singleton content for a back icon. invoke returns early when the low two changed bits
 * equal 2 and the composer is skipping. Otherwise it draws a drawable described as "back", tinted
 * with iconTint from the AppColors in ThemeLocals.LocalColors.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.typography.ThemeLocals;
import app.ui.helpers.UiHelpers;
import palette.AppColors;
import androidx.compose.material3.x_2;

public final class BackButtonLambda implements kotlin.jvm.functions.Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Nothing changed: skip the group instead of drawing the icon again
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Example: changed 6 gives 6 & 3 = 2, so a skipping composer returns at once. Changed
            // 1 gives 1, so the icon is always drawn.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Unlike CloseButtonLambda, no size modifier is set: the modifier argument is null.
        x_2.a(UiHelpers.painterResource(2131231135, 0, composer), "back", (Modifier) null, ((AppColors) ((ComposerImpl) composer).consume(ThemeLocals.LocalColors)).iconTint(), composer, 48, 4);
        return kotlin.Unit.INSTANCE;
    }
}
