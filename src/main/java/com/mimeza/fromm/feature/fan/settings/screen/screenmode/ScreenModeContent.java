/*
 * Packages a ScreenModeViewModel and an event callback as a two-argument function of a Compose
 * Composer and an integer. Each invoke renders ComposeUtils.ScreenModeRoute with the captured
 * values and returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.screenmode;

import app.compose.util2.ComposeUtils;

public final class ScreenModeContent implements kotlin.jvm.functions.Function2 {
    public final ScreenModeViewModel state;
    public final kotlin.jvm.functions.Function1 onEvent;

    public ScreenModeContent(ScreenModeViewModel screenModeViewModel, kotlin.jvm.functions.Function1 function1, int changed) {
        this.state = screenModeViewModel;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The changed bits for the route are built from the constant 1 through the runtime's
        // updateChangedFlags, not from the incoming integer.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeUtils.ScreenModeRoute(this.state, this.onEvent, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
