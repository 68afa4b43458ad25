/*
 * Stored call that redraws ChatComponentsKtKt.ProgressBar: the constructor captures modifier,
 * height, content, cancel callback and two changed-flag ints, and each invoke replays ProgressBar
 * with them on the composer it receives.
 */
package com.mimeza.fromm.feature.chat.component;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class UploadBarContent implements kotlin.jvm.functions.Function2 {
    public final ComposableLambdaImpl $content;
    public final int $$changed;
    public final int $$changed1;
    public final float $height;
    public final kotlin.jvm.functions.Function0 $onCancelClick;
    public final Modifier $modifier;

    public UploadBarContent(Modifier modifier, float height, ComposableLambdaImpl content, kotlin.jvm.functions.Function0 onCancelClick, int changed, int changed1) {
        this.$modifier = modifier;
        this.$height = height;
        this.$content = content;
        this.$onCancelClick = onCancelClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flag word gets bit 1 set and passes through updateChangedFlags; the
        // second is passed on exactly as stored.
        ChatComponentsKtKt.ProgressBar(this.$modifier, this.$height, (kotlin.jvm.functions.Function2) this.$content, this.$onCancelClick, composerRef, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return kotlin.Unit.INSTANCE;
    }
}
