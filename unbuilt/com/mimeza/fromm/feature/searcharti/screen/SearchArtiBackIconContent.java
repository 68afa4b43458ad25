/*
 * Singleton composable body for the search screen's back icon. Unless it returns early, it makes
 * one call with a painter from a fixed drawable id, the description "back", a modifier built from
 * 24 and 24, and a tint from the theme's AppColors.
 */
package com.mimeza.fromm.feature.searcharti.screen;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import palette.AppColors;
import functions.Function2;
import lang.Unit;
import app.ui.helpers.UiHelpers;
import app.typography.ThemeLocals;

public final class SearchArtiBackIconContent implements Function2 {
    public static final SearchArtiBackIconContent INSTANCE = new SearchArtiBackIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composerRef;
            if (composerImpl.B()) {
                composerImpl.R();
                return Unit.INSTANCE;
            }
        }
        x_2.a(UiHelpers.painterResource(2131231164, 0, composerRef), "back", V_2.k(androidx.compose.ui.p_2.b, 24, 24), ((AppColors) ((ComposerImpl) composerRef).k(ThemeLocals.LocalColors)).iconColor(), composerRef, 432, 0);
        return Unit.INSTANCE;
    }
}
