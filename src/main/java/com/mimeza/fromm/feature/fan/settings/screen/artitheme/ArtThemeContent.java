/*
 * Compose content function for the art theme settings screen. When Compose invokes it with a
 * Composer, it passes the stored view model and the two callbacks to
 * ChatComposables.renderSettingsScreen and returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import androidx.compose.runtime.Composer;
import app.chat.ui3.ChatComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArtThemeContent implements Function2 {
    public final ArtiThemeViewModel viewModel;
    public final Function1 onAction;
    public final Function1 onDismiss;

    public ArtThemeContent(ArtiThemeViewModel viewModel, Function1 onAction, Function1 onDismiss, int flags) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object ref, Object changed) {
        Composer composer = (Composer) ref;
        ((Integer) changed).getClass();
        // The incoming changed argument is only unboxed, which throws on null; the flags forwarded
        // are always recomputed from 1, not taken from the caller.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ChatComposables.renderSettingsScreen(viewModel, onAction, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
