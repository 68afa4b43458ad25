/*
 * Defers a HeartReaction call. The constructor keeps a modifier, two paddings, a click handler and
 * a changed mask. When invoked with a Composer and a non-null Integer, whose value is ignored,
 * invoke renders HeartReaction with those values.
 */
package com.mimeza.fromm.feature.live.component;

public final class ChatSliderContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ChatSliderContent(androidx.compose.ui.Modifier modifier, float startPadding, float endPadding, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on, so changed 4 reaches updateChangedFlags as 5. The trailing
        // argument passed to HeartReaction is always 0.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        LiveComponentsKt.HeartReaction(this.modifier, this.startPadding, this.endPadding, onClick, composer, changedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
