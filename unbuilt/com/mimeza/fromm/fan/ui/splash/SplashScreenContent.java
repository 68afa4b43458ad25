/*
 * Function of a Composer and a boxed int that hands its two xa.a_2 values, primary first, to
 * SplashScreenKt.ActionContent. The changed value it passes comes from a constant, and the
 * constructor's flags argument is not stored.
 */
package com.mimeza.fromm.fan.ui.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import xa.n_2;

public final class SplashScreenContent implements n_2 {
    public final xa.a_2 primaryContent;
    public final xa.a_2 secondaryContent;

    /**
     * Argument order matters: swapping the two values here swaps their positions in the
     * ActionContent call.
     */
    public SplashScreenContent(xa.a_2 primaryContent, xa.a_2 secondaryContent, int flags) {
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        var composer = (Composer) o;
        ((Integer) o2).intValue();
        var changed = b_2.E(1);
        SplashScreenKt.ActionContent(this.primaryContent, this.secondaryContent, composer, changed);
        return ka.g_2.a;
    }
}
