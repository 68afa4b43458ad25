package com.mimeza.fromm.feature.fan.settings.screen.terms;

import androidx.compose.ui.s_2;
import app.ui.support.ComposeHelpers;

/**
 * One class serves two composables, chosen by variant.
 */
public final class TermsContent implements xa.n_2 {
    // 0: target is the terms view model, otherwise a modifier
    public final int variant;
    public final Object target;
    public final xa.k onAction;

    /**
     * variant must match the type of target, or the cast in invoke throws ClassCastException;
     * changed is not stored.
     */
    public TermsContent(Object target, xa.k function1, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    ServiceTermsViewModel viewModel = (ServiceTermsViewModel) this.target;
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = androidx.compose.runtime.b_2.E(1);
                    ComposeHelpers.TermsScreen(viewModel, this.onAction, composer, changedFlags);
                    break;
                }
            default:
                {
                    // Every variant other than 0 lands here, so target must then be a modifier.
                    s_2 modifier = (s_2) this.target;
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
                    ((Integer) obj2).getClass();
                    // Argument order differs from TermsScreen: flags come first, then composer,
                    // modifier and callback.
                    ComposeHelpers.TermsBody(androidx.compose.runtime.b_2.E(1), composer, modifier, this.onAction);
                    break;
                }
        }
        return ka.g_2.a;
    }
}
