/*
 * Stores the event callback and view model from a first call to IntroScreen, and replays that call
 * with the same values whenever Compose restarts the screen.
 */
package com.mimeza.fromm.feature.fan.auth.screen.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the intro screen on recomposition.
public final class IntroScreenContent implements Function2 {
    public final Function1 onEvent;
    public final IntroViewModel viewModel;

    public IntroScreenContent(Function1 onEvent, IntroViewModel viewModel, int changed) {
        this.onEvent = onEvent;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Compose passes the composer as the first argument; the second argument is not read.
        Composer composer = (Composer) o;
        // updateChangedFlags is applied to 1, so the replayed call does not depend on the
        // constructor's changed argument, which is never stored.
        IntroScreenKt.IntroScreen(this.onEvent, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
