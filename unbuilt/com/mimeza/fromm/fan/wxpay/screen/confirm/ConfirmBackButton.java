package com.mimeza.fromm.fan.wxpay.screen.confirm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.typography.ThemeLocals;
import app.ui3.SideSheetOffsets;
import palette.AppColors;
import kotlin.Unit;

/**
 * Stateless singleton body for the back-arrow slot. It takes a Composer and an Integer of change
 * flags, checks whether the low two bits equal 2, and always returns Unit.
 */
public final class ConfirmBackButton implements kotlin.jvm.functions.Function2 {
    public static final ConfirmBackButton INSTANCE = new ConfirmBackButton();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedFlags) {
        Composer composer = (Composer) composerObj;
        // Skip when the composer reports that nothing changed.
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.R();
        } else {
            // Otherwise it emits the arrow-back icon with content description "back", tinted with
            // the icon colour read from ThemeLocals.LocalColors at this point in composition.
            androidx.compose.material3.x_2.b(SideSheetOffsets.buildArrowBackIcon(), "back", null, ((AppColors) ((ComposerImpl) composer).k(ThemeLocals.LocalColors)).getIconColor(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
