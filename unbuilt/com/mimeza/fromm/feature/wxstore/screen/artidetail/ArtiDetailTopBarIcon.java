/*
 * Stateless singleton composable body that loads a painter resource, reads the top bar tint from
 * the theme colors and passes both to x_2.a. It also passes the description "back" and a modifier
 * from V_2.j with 24. When the changed flags and the composer allow skipping, it jumps to the
 * group end instead.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.O0_2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.p_2;
import palette.AppColors;
import app.typography.ThemeLocals;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArtiDetailTopBarIcon implements Function2 {
    public static final ArtiDetailTopBarIcon INSTANCE = new ArtiDetailTopBarIcon();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Only the low two bits of changed are tested: a value of 2 or 6 can skip, while 1 or 3
        // always draw.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Painter painter = UiHelpers.painterResource(2131231135, 0, composer);
            O0_2 colorsLocal = ThemeLocals.LocalColors;
            // Reading LocalColors through consume ties this scope to the theme colors, so a color
            // change recomposes it with the new tint.
            long tint = ((AppColors) ((ComposerImpl) composer).consume(colorsLocal)).getTopBarTint();
            x_2.a(painter, "back", V_2.j(p_2.b, 24), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
