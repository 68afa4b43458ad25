/*
 * Function of a Composer and a boxed int that forwards the view model, imageUrl and three xa.k
 * values to coil3.network.g_2.l. The changed value passed along comes from a constant, not from
 * the int argument, and the constructor's flags argument is not stored.
 */
package com.mimeza.fromm.fan.ui.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import xa.n_2;

public final class SplashImageContent implements n_2 {
    public final SplashViewModel viewModel;
    public final String imageUrl;
    public final xa.k placeholder;
    public final xa.k fallback;
    public final xa.k errorContent;

    /**
     * The three xa.k arguments are stored in order as placeholder, fallback and errorContent, and
     * passed on in that same order.
     */
    public SplashImageContent(SplashViewModel viewModel, String imageUrl, xa.k function1, xa.k function12, xa.k function13, int flags) {
        this.viewModel = viewModel;
        this.imageUrl = imageUrl;
        this.placeholder = function1;
        this.fallback = function12;
        this.errorContent = function13;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        var composer = (Composer) o;
        ((Integer) o2).intValue();
        // A constant goes to b_2.E, so the same changed value is sent on every call.
        var changed = b_2.E(3073);
        coil3.network.g_2.l(this.viewModel, this.imageUrl, this.placeholder, this.fallback, this.errorContent, composer, changed);
        return ka.g_2.a;
    }
}
