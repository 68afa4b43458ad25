/*
 * Compose content for two tinted icons. Kind 0 uses the theme's primary icon color, the
 * description "back" and a modifier from V_2.j(p_2.b, 24); any other kind uses the secondary icon
 * color, the description "crop" and no modifier. Colors are read from ThemeLocals.LocalColors on
 * each draw.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.p_2;

import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import palette.AppColors;
import app.typography.ThemeLocals;

public final class UploadImageIconLambda implements Function2 {
    /**
     * Shared instances, one per kind, which UploadImageIcons wraps.
     */
    public static final UploadImageIconLambda backIcon = new UploadImageIconLambda(0);
    public static final UploadImageIconLambda cropIcon = new UploadImageIconLambda(1);
    public final int kind;

    public UploadImageIconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerRef, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerRef;
                // Draws unless the low two flag bits equal 2 and the composer reports skipping.
                // For example, flags 6 (binary 110) while skipping jumps to the group end, but
                // flags 7 or a composer that is not skipping draws.
                if ((((Number) flags).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    UiHelpers.TintedIcon(((AppColors) ((ComposerImpl) composer).consume(ThemeLocals.LocalColors)).getPrimaryIconColor(), 2131231135, V_2.j(p_2.b, 24), "back", composer, 0x00000d80, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerRef;
                if ((((Number) flags).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    UiHelpers.TintedIcon(((AppColors) ((ComposerImpl) composer2).consume(ThemeLocals.LocalColors)).getSecondaryIconColor(), 2131231085, (Modifier) null, "crop", composer2, 0x00000c00, 4);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
