package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import androidx.compose.foundation.X_2;
import androidx.work.z_2;

import java.util.List;

/**
 * Holds every argument of the options composable so it can be called again later with the same
 * values.
 */
public final class GoodbyeOptionsContent implements xa.n_2 {
    public final boolean $enabled;
    public final int $goodbyeCount;
    public final List $goodbyeItems;
    public final androidx.compose.ui.s_2 $modifier;
    public final xa.k $onChange;
    public final List $options;
    public final X_2 $senderColors;
    public final int $$changed;
    public final int $$default;

    public GoodbyeOptionsContent(boolean z, int i2, List list, List list2, androidx.compose.ui.s_2 modifier, X_2 senderColors, xa.k function1, int i3, int i4) {
        this.$enabled = z;
        this.$goodbyeCount = i2;
        this.$goodbyeItems = list;
        this.$options = list2;
        this.$modifier = modifier;
        this.$senderColors = senderColors;
        this.$onChange = function1;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        // The lowest bit of the stored changed mask is set before forwarding; for example, 6
        // becomes 7. The default mask is passed through unchanged.
        z_2.i(this.$enabled, this.$goodbyeCount, this.$goodbyeItems, this.$options, this.$modifier, this.$senderColors, this.$onChange, composerRef, androidx.compose.runtime.b_2.E(this.$$changed | 1), this.$$default);
        return ka.g_2.a;
    }
}
