/*
 * Callback that keeps the view model and the event callback. On each invoke it calls
 * TopBarContent.teenModeMainScreen with them, the given Composer and changed flags of
 * updateChangedFlags(1).
 */
package com.mimeza.fromm.feature.teenmode.screen.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import teenmodeui.TopBarContent;

public final class TeenModeMainScreenContent implements Function2 {
    public final Function1 onEvent;
    /**
     * Holds the TeenModeMainViewModel passed in, not a state object.
     */
    public final TeenModeMainViewModel state;

    public TeenModeMainScreenContent(TeenModeMainViewModel teenModeMainViewModel, Function1 function1, int i8) {
        this.state = teenModeMainViewModel;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        TopBarContent.teenModeMainScreen(this.state, this.onEvent, composerRef, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
