/*
 * Singleton two-argument callback that takes a composer and changed flags, and either takes the
 * skip path or builds a text call. The text comes from a helper given an int id and the composer.
 * The style is body2_Normal from ThemeLocals.LocalTypography, and the color comes from
 * ThemeLocals.LocalColors. Both are read through the composer before being passed to p0_2.b.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

import androidx.compose.runtime.O0_2;
import color.AppColors;
import app.typography.AppTypography;
import app.typography.ThemeLocals;

public final class SettingTitleComposable implements xa.n_2 {
    public static final SettingTitleComposable INSTANCE = new SettingTitleComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) composerArg;
        androidx.compose.runtime.n_2 skippingComposer;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.n_2) composer).B()) {
            skippingComposer.R();
        } else {
            String text = coil3.network.g_2.L(2131952008, composer);
            O0_2 localOk = ThemeLocals.LocalTypography;
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            androidx.compose.ui.text.Q_2 style = ((AppTypography) composerImpl.k(localOk)).body2_Normal;
            // The call is positional. style sits in the seventeenth slot, right before composer,
            // so adding or dropping a literal shifts it.
            androidx.compose.material3.p0_2.b(text, null, ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        }
        // Both branches return the same value.
        return ka.g_2.a;
    }
}
