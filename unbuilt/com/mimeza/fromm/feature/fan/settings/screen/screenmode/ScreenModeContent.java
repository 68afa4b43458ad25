package com.mimeza.fromm.feature.fan.settings.screen.screenmode;

import app.compose.util2.ComposeUtils;

public final class ScreenModeContent implements xa.n_2 {
    public final ScreenModeViewModel state;
    public final xa.k onEvent;

    /**
     * changed is not stored; invoke builds its flags from 1 every time.
     */
    public ScreenModeContent(ScreenModeViewModel screenModeViewModel, xa.k function1, int changed) {
        this.state = screenModeViewModel;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer or the cast and getClass throw; its value
        // is otherwise unused.
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.b_2.E(1);
        ComposeUtils.ScreenModeRoute(this.state, this.onEvent, composer, changedFlags);
        return ka.g_2.a;
    }
}
