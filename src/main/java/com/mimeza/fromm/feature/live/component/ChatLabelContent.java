/*
 * Defers a HintIcon call until it is invoked with a Composer. invoke casts its first argument to
 * Composer and unboxes the second, which must be a non-null Integer whose value goes unused. It
 * then renders HintIcon with the stored enabled flag and label. kind picks a switch branch, but
 * both branches make the same call, so any kind value gives the same result.
 */
package com.mimeza.fromm.feature.live.component;

public final class ChatLabelContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int kind;
    public final boolean enabled;
    public final String label;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0: {
                // The lowest bit is always set, so for changed 2, updateChangedFlags receives 3.
                LiveComponentsKt.HintIcon(this.enabled, this.label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }

            default: {
                LiveComponentsKt.HintIcon(this.enabled, this.label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ChatLabelContent(int changed, int kind, String label, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.label = label;
        this.changed = changed;
    }
}
