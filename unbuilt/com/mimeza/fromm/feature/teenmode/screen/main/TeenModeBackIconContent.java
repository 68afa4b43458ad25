/*
 * Singleton composable body for the teen-mode main back icon. After the same low-two-bits skip
 * check, it makes one call with a painter from a fixed drawable id, the description "back", a
 * modifier built from 24, color argument 0L and trailing ints 432 and 8.
 */
package com.mimeza.fromm.feature.teenmode.screen.main;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import functions.Function2;
import lang.Unit;
import app.ui.helpers.UiHelpers;

public final class TeenModeBackIconContent implements Function2 {
    public static final TeenModeBackIconContent INSTANCE = new TeenModeBackIconContent();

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
        // Unlike the search screen icon, no theme color is read here.
        x_2.a(UiHelpers.painterResource(2131231135, 0, composerRef), "back", V_2.j(androidx.compose.ui.p_2.b, 24), 0L, composerRef, 432, 8);
        return Unit.INSTANCE;
    }
}
