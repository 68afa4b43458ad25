/*
 * Singleton composable body for the password screen's back icon. It uses the same drawable id and
 * arguments as the teen-mode main icon, except that the modifier comes from V_2.d instead of
 * V_2.j.
 */
package com.mimeza.fromm.feature.teenmode.screen.password;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import functions.Function2;
import lang.Unit;
import app.ui.helpers.UiHelpers;

public final class PasswordBackIconContent implements Function2 {
    public static final PasswordBackIconContent INSTANCE = new PasswordBackIconContent();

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
        androidx.compose.material3.x_2.a(UiHelpers.painterResource(2131231135, 0, composerRef), "back", V_2.d(androidx.compose.ui.p_2.b, 24), 0L, composerRef, 432, 8);
        return Unit.INSTANCE;
    }
}
