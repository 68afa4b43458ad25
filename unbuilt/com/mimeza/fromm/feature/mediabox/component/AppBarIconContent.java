/*
 * Composable content for two app-bar icons, chosen by kind. Kind 0 (ICON) passes the theme's
 * indicatorColor to a material3 call. Kind 1 (CLOSE_ICON), and any other kind, calls
 * UiHelpers.TintedIcon with iconColor, a drawable resource, a modifier sized 24 and the content
 * description close. Both read colours from ThemeLocals.LocalColors through the composer and
 * return Unit.
 */
package com.mimeza.fromm.feature.mediabox.component;

import app.typography.ThemeLocals;
import palette.AppColors;
import app.ui.helpers.UiHelpers;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;

import kotlin.Unit;

public final class AppBarIconContent implements kotlin.jvm.functions.Function2 {
    public static final AppBarIconContent CLOSE_ICON = new AppBarIconContent(1);
    public static final AppBarIconContent ICON = new AppBarIconContent(0);
    public final int kind;

    public AppBarIconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0: {
                Composer composerRef = (Composer) composer;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerRef).B()) {
                    composerImpl.R();
                } else {
                    androidx.compose.material3.f_2.c(V_2.a, 1, ((AppColors) ((ComposerImpl) composerRef).k(ThemeLocals.LocalColors)).indicatorColor(), composerRef, 54, 0);
                }
                return unit;
            }
            default: {
                Composer composerRef = (Composer) composer;
                // This is the same skip test as in kind 0: a changed value whose low two bits
                // equal 2, such as 2 or 6, may skip, while 3 never does.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerRef).B()) {
                    composerImpl.R();
                    return unit;
                }
                s_2 modifier = V_2.j(p_2.b, 24);
                UiHelpers.TintedIcon(((AppColors) ((ComposerImpl) composerRef).k(ThemeLocals.LocalColors)).iconColor(), 2131231154, modifier, "close", composerRef, 3456, 0);
                return unit;
            }
        }
    }
}
