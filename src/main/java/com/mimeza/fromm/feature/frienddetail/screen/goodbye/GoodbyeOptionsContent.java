/*
 * A restartable composable lambda that calls GoodbyeContent again with exactly the arguments it
 * captured. Those are the enabled flag, goodbye count, both lists, modifier, scroll state and
 * change callback, plus the caller's flag words. Nothing is computed here except the adjusted
 * changed flags.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import androidx.compose.foundation.ScrollState;

import java.util.List;

public final class GoodbyeOptionsContent implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final int $goodbyeCount;
    public final List $goodbyeItems;
    public final androidx.compose.ui.Modifier $modifier;
    public final kotlin.jvm.functions.Function1 $onChange;
    public final List $options;
    public final ScrollState $senderColors;
    /**
     * $$changed is the caller's changed-flags word. $$default is the defaults bitmask, which is
     * handed back unchanged on every call.
     */
    public final int $$changed;
    public final int $$default;

    public GoodbyeOptionsContent(boolean z, int i2, List list, List list2, androidx.compose.ui.Modifier modifier, ScrollState senderColors, kotlin.jvm.functions.Function1 function1, int i3, int i4) {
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
        androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) o;
        // ORing 1 into the stored flags sets the force bit before updateChangedFlags adjusts them.
        // The second invoke argument is ignored.
        SelectGoodbyeScreenKt.GoodbyeContent(this.$enabled, this.$goodbyeCount, this.$goodbyeItems, this.$options, this.$modifier, this.$senderColors, this.$onChange, composerRef, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
