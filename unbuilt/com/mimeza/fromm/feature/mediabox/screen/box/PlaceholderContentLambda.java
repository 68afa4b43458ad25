/*
 * One Function2 class provides three pieces of composable content, chosen by index. Index 0 draws
 * a tinted icon, while 1 and 2 each draw a VersionItemView with their own ids. BoxComposables
 * wraps the three shared instances. In every branch the changed flags are read, and the branch
 * either draws or skips to the end of its group.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.mimeza.fromm.feature.mediabox.component.MediaBoxItemsKt;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import palette.AppColors;
import app.typography.ThemeLocals;

public final class PlaceholderContentLambda implements Function2 {

    public static final PlaceholderContentLambda placeholderInstance = new PlaceholderContentLambda(0);
    public static final PlaceholderContentLambda errorInstance = new PlaceholderContentLambda(1);
    public static final PlaceholderContentLambda emptyInstance = new PlaceholderContentLambda(2);

    /**
     * The values 0, 1 and 2 choose the branch in invoke; any other value falls to the default
     * branch and behaves like 2.
     */
    public final int index;

    public PlaceholderContentLambda(int index) {
        this.index = index;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The changed argument is unboxed through Number, so it must be a boxed numeric
                // value.
                int changed = ((Number) changedArg).intValue();
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    float size = (float) 24;
                    // The tint is read from LocalColors through consume on each draw, so the icon
                    // follows the current theme's icon tint.
                    UiHelpers.TintedIcon(((AppColors) ((ComposerImpl) composer).consume(ThemeLocals.LocalColors)).getIconTint(), 2131231052, V_2.j(androidx.compose.ui.p_2.b, size), null, composer, 384, 8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Draws only when the skip check fails. The first two arguments come from
                    // g_2.L, each called with a different id, and a third id is passed straight
                    // through.
                    MediaBoxItemsKt.VersionItemView(coil3.network.g_2.L(2131952277, composer), coil3.network.g_2.L(2131952276, composer), 2131231108, composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Differs from index 1 only in the three ids it passes.
                    MediaBoxItemsKt.VersionItemView(coil3.network.g_2.L(2131952275, composer), coil3.network.g_2.L(2131952274, composer), 2131231047, composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
