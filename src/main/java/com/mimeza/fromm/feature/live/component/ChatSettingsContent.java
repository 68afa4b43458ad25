/*
 * Holds the arguments for one GuideImageView call and makes that call when invoked as a
 * two-argument function. invoke casts the first argument to a Composer and unboxes the second,
 * which must be a non-null Integer whose value is ignored. It then passes on the two strings, the
 * modifier and the three flags. Unlike the other wrappers in this package, it hands
 * updateChangedFlags a constant 1 instead of changed | 1.
 */
package com.mimeza.fromm.feature.live.component;

public final class ChatSettingsContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        // Any kind value calls GuideImageView with the same arguments. changed goes last,
        // unchanged, after updateChangedFlags(1).
        switch (this.kind) {
            case 0: {
                LiveComponentsKt.GuideImageView(this.text, this.label, this.modifier, this.enabled, this.selected, this.checked, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                LiveComponentsKt.GuideImageView(this.text, this.label, this.modifier, this.enabled, this.selected, this.checked, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores each argument as given. kind comes last and only steers the switch in invoke.
     */
    public ChatSettingsContent(String text, String label, androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected, boolean checked, int i, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.changed = changed;
    }
}
