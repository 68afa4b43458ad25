package com.mimeza.fromm.feature.fan.auth.screen.terms;

import androidx.compose.runtime.Composer;

import xa.k;
import xa.n_2;

public final class TermsContentLambda implements n_2 {
    public final k $state;
    public final TermsViewModel $viewModel;

    public TermsContentLambda(k $state, TermsViewModel $viewModel, int $changed) {
        this.$state = $state;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Each invocation renders TermsScreen from the captured state and view model, with a fixed
        // flag value of 1.
        Composer $composer2 = (Composer) $composer;
        TermsScreenContent.TermsScreen(this.$state, this.$viewModel, $composer2, androidx.compose.runtime.b_2.E(1));
        return ka.g_2.a;
    }
}
