package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import androidx.work.z_2;

/**
 * Two-argument callback that passes the stored state and both callbacks, with the given composer,
 * to the goodbye content composable.
 */
public final class GoodbyeContentWrapper implements xa.n_2 {
    public final xa.k $onBack;
    public final xa.k $onEvent;
    public final SelectGoodbyeViewModel $state;

    public GoodbyeContentWrapper(SelectGoodbyeViewModel selectGoodbyeViewModel, xa.k function1, xa.k function12, int changed) {
        this.$state = selectGoodbyeViewModel;
        this.$onBack = function1;
        this.$onEvent = function12;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        // The changed value is always built from 1 here.
        z_2.h(this.$state, this.$onBack, this.$onEvent, composerRef, androidx.compose.runtime.b_2.E(1));
        return ka.g_2.a;
    }
}
