/*
 * Replays a TermsScreen call with the captured state function and view model when invoked with a
 * composer.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TermsContentLambda implements Function2 {
    public final Function1 $state;
    public final TermsViewModel $viewModel;

    public TermsContentLambda(Function1 $state, TermsViewModel $viewModel, int $changed) {
        this.$state = $state;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        // Flags are rebuilt on each call as updateChangedFlags(1) plus a trailing 0, since neither
        // the constructor's changed argument nor invoke's second argument is kept.
        TermsScreenContentKt.TermsScreen(this.$state, this.$viewModel, $composer2, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
