/*
 * Adapts FavoriteScreen to a two-argument function so it can be handed to code expecting a
 * Function2. invoke casts its first argument to Composer, ignores the second, and calls
 * FavoriteScreen with the stored view model, both stored actions, that composer, the result of
 * updateChangedFlags(49) and 0, then returns Unit.
 */
package com.mimeza.fromm.feature.favorite.screen;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FavoriteScreenContent implements Function2 {
    public final FavoriteViewModel viewModel;
    public final Function1 action;
    public final Function1 action2;

    public FavoriteScreenContent(FavoriteViewModel viewModel, Function1 action, Function1 action2, int type) {
        this.viewModel = viewModel;
        this.action = action;
        this.action2 = action2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        FavoriteScreenKt.FavoriteScreen(this.viewModel, this.action, this.action2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), 0);
        return Unit.INSTANCE;
    }
}
