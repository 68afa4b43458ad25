/*
 * Draws R.drawable.ic_star_border through IconKt.Icon with no content description, tinted with the
 * icon tint from ThemeLocals.LocalColors, using a modifier from SizeKt.k with 24 and 24. A single
 * shared INSTANCE exists, and FavoriteComposables passes it to its static a_2.
 */
package com.mimeza.fromm.feature.favorite.screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.R;

import functions.Function2;
import kotlin.Unit;
import painter.Painter;
import palette.AppColors;
import app.ui.helpers.UiHelpers;
import app.typography.ThemeLocals;

public final class FavoriteIconContent implements Function2 {
    public static final FavoriteIconContent INSTANCE = new FavoriteIconContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Drawing is skipped, and only R() runs, when the low two bits of changed equal 2 and B()
        // is true. For example, changed = 0 gives 0 & 3 = 0, so the icon is always drawn.
        if (((changed & 3) == 2 && ((ComposerImpl) it).B()) ? false : true) {
            Modifier modifier = SizeKt.k(androidx.compose.ui.p_2.b, 24, 24);
            Painter painter = UiHelpers.painterResource(R.drawable.ic_star_border, 0, it);
            long iconTint = ((AppColors) ((ComposerImpl) it).k(ThemeLocals.LocalColors)).getIconTint();
            IconKt.Icon(painter, null, modifier, iconTint, it, 432, 0);
        } else {
            ((ComposerImpl) it).R();
        }
        return Unit.INSTANCE;
    }
}
