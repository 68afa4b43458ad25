/*
 * Function of a Composer and a boxed int that passes lastUpdated and bitmap to coil3.network.g_2.m
 * along with a changed value built from a constant. The constructor's flags argument is not
 * stored.
 */
package com.mimeza.fromm.fan.ui.splash;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import xa.n_2;

public final class SplashBitmapContent implements n_2 {
    public final long lastUpdated;
    public final Bitmap bitmap;

    public SplashBitmapContent(long lastUpdated, Bitmap bitmap, int flags) {
        this.lastUpdated = lastUpdated;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        var composer = (Composer) o;
        ((Integer) o2).intValue();
        // b_2.E receives a constant here, not the incoming int.
        var changed = b_2.E(1);
        coil3.network.g_2.m(this.lastUpdated, this.bitmap, composer, changed);
        return ka.g_2.a;
    }
}
