/*
 * Composable body that draws a download icon from a drawable resource, tinted with the icon color
 * read from the theme's color composition local. ArtThemeComposables wraps its singleton in a
 * composable lambda so the same body can be reused.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import color.AppColors;
import app.typography.ThemeLocals;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadIcon implements Function2 {
    public static final DownloadIcon instance = new DownloadIcon();

    @Override
    public final Object invoke(Object ref, Object changed) {
        Composer composer = (Composer) ref;
        ComposerImpl n;
        // skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && (n = (ComposerImpl) composer).getSkipping()) {
            n.skipToGroupEnd();
        } else {
            // The painter is loaded through UiHelpers from a fixed resource id with 0 as the flags
            // argument.
            M.b_2 painter = UiHelpers.painterResource(2131231165, 0, composer);
            Modifier modifier = V_2.j(Modifier.Companion, 24);
            // Reading the colors through consume ties this body to LocalColors, so it recomposes
            // when the provided colors change.
            CompositionLocal localAppColors = ThemeLocals.LocalColors;
            // The string is the icon's content description. 432 and 0 are the changed and default
            // masks handed to Icon with the current composer.
            IconKt.Icon(painter, "download", modifier, ((AppColors) ((ComposerImpl) composer).consume(localAppColors)).iconColor(), composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
