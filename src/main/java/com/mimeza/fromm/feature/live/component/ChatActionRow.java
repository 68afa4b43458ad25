/*
 * Wraps a CheckboxButton call as a two-argument function. The constructor stores the enabled and
 * visible flags, a click handler and a changed mask. invoke casts its first argument to a Composer
 * and renders the button with those values. The second argument must be a non-null Integer; it is
 * unboxed, but its value is ignored.
 */
package com.mimeza.fromm.feature.live.component;

public final class ChatActionRow implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ChatActionRow(boolean enabled, boolean visible, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before updateChangedFlags. changed 0 gives 1, and changed 6 gives 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        LiveComponentsKt.CheckboxButton(this.enabled, this.visible, onClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
