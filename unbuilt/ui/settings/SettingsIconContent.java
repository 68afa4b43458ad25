/*
 * Renders the settings icon when called as a composable body with a composer and a change mask. If
 * the mask and composer allow skipping, it calls R() and emits nothing. Otherwise it loads an
 * image resource and passes it to x_2.a with the description "settings", a value built from 28
 * through V_2.j, and the icon tint of the current theme colors.
 */
package ui.settings;

import app.typography.ThemeLocals;

import app.ui.helpers.UiHelpers;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;

import functions.Function2;

import graphics.ImageSource;

import lang.Unit;

import palette.AppColors;

public final class SettingsIconContent implements Function2 {
    public static final SettingsIconContent instance = new SettingsIconContent();
            
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        j composer = (j)composerObject;
        n_2 composerImpl;
        // Skip when nothing changed and the composer may skip.
        if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (n_2)composer).B()) {
            composerImpl.R();
        } else {
            float imgSize = 28;
            s_2 imageSize = V_2.j(p_2.b, imgSize);
            ImageSource settingsIcon = UiHelpers.painterResource(
                    2131231211, 0, composer
                );
            
            // The tint is read from ThemeLocals.LocalColors on each recomposition.
            x_2.a(settingsIcon, "settings", imageSize, 
                    ((AppColors)((n_2)composer).k(ThemeLocals.LocalColors)).iconTint(),
                    composer, 432, 0);
        }

        // Unit is returned on both paths because Function2 must produce an Object.
        return Unit.INSTANCE;
    }
}
