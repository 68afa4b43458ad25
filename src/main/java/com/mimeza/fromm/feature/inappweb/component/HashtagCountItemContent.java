/*
 * Captures the arguments of a HashtagCountItem call so the composable can be run again later with
 * the same tag, count and click callback.
 */
package com.mimeza.fromm.feature.inappweb.component;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HashtagCountItemContent implements Function2 {
    public final String tag;
    public final long count;
    public final Function1 onClick;
    public final int changed;

    public HashtagCountItemContent(String tag, long count, Function1 onClick, int changed) {
        this.tag = tag;
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 1 is ORed into the stored changed flags before updateChangedFlags, so changed 0
        // becomes 1 and changed 4 becomes 5. The changedArg passed to invoke is not read.
        InAppWebComposablesKt.HashtagCountItem(this.tag, this.count, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
