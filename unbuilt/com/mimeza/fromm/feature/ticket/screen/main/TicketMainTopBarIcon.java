/*
 * Stateless singleton composable body. When invoked with a Composer, it loads a painter resource
 * and passes it to x_2.a together with the icon tint taken from the theme colors in
 * ThemeLocals.LocalColors. When the changed flags and the composer allow it, it skips to the group
 * end instead.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.O0_2;
import androidx.compose.ui.graphics.painter.Painter;
import palette.AppColors;
import app.typography.ThemeLocals;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TicketMainTopBarIcon implements Function2 {
    public static final TicketMainTopBarIcon INSTANCE = new TicketMainTopBarIcon();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The painter is loaded again on every composition that is not skipped.
            Painter painter = UiHelpers.painterResource(2131231136, 0, composer);
            O0_2 colorsLocal = ThemeLocals.LocalColors;
            // Reading LocalColors through consume ties this scope to the theme colors, so a color
            // change recomposes it with the new tint.
            x_2.a(painter, null, null, ((AppColors) ((ComposerImpl) composer).consume(colorsLocal)).getIconTint(),
                    composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
