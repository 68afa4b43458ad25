/*
 * A Function2 that runs one of three composable calls again with stored arguments, chosen by kind.
 * Kind 0 calls MediaBoxItemsKt.ConfirmDialog, kind 1 calls Q.ArtiMapperKt.TextInputItem, and kind
 * 2 calls f_2.b. Each constructor sets kind and packs its arguments into the shared value,
 * secondary and extra fields, whose types differ by kind; invoke casts them back. Every branch
 * passes the stored changed with its low bit set, plus the stored defaults, and returns Unit.
 */
package com.mimeza.fromm.feature.mediabox.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s_2;

import kotlin.Unit;

public final class PlaybackSliderContent implements kotlin.jvm.functions.Function2 {
    /**
     * The caller's changed bits; each call passes changed with its low bit set to
     * updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;
    /**
     * A defaults bitmask forwarded unchanged to whichever target is called.
     */
    public final int defaults;
    public final boolean enabled;
    /**
     * Holds a Function0 for kind 0, a Function1 for kind 1 and an s_2 value for kind 2.
     */
    public final Object extra;
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean selected;
    /**
     * Holds an Integer for kinds 0 and 2 and a String for kind 1.
     */
    public final Object value;
    /**
     * Holds a Function0 for kind 0 and a String for kinds 1 and 2.
     */
    public final Object secondary;

    /**
     * kind 1: value and secondary are Strings, and extra is a kotlin.jvm.functions.Function1 callback.
     */
    public PlaybackSliderContent(String value, boolean enabled, String secondary, boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 extra, int changed, int defaults) {
        this.kind = 1;
        this.value = value;
        this.enabled = enabled;
        this.secondary = secondary;
        this.selected = selected;
        this.onClick = onClick;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * kind 0: value is an Integer, and secondary and extra are kotlin.jvm.functions.Function0 actions.
     */
    public PlaybackSliderContent(boolean enabled, Integer value, boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 secondary, kotlin.jvm.functions.Function0 extra, int changed, int defaults) {
        this.kind = 0;
        this.enabled = enabled;
        this.value = value;
        this.selected = selected;
        this.onClick = onClick;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The casts follow the constructor that set kind. Since kind is final and set only by the
        // three constructors, 0, 1 and 2 are the only values reached.
        switch (this.kind) {
            case 0: {
                Integer number = (Integer) this.value;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.secondary;
                kotlin.jvm.functions.Function0 thirdAction = (kotlin.jvm.functions.Function0) this.extra;
                ((Integer) changedArg).intValue();
                MediaBoxItemsKt.ConfirmDialog(this.enabled, number, this.selected, this.onClick, secondAction, thirdAction, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
            case 1: {
                String text = (String) this.value;
                String secondText = (String) this.secondary;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.extra;
                ((Integer) changedArg).intValue();
                Q.ArtiMapperKt.TextInputItem(text, this.enabled, secondText, this.selected, this.onClick, callback, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
            default: {
                String text = (String) this.secondary;
                s_2 modifier = (s_2) this.extra;
                Integer number = (Integer) this.value;
                ((Integer) changedArg).intValue();
                kotlin.reflect.jvm.internal.impl.builtins.f_2.b(text, this.enabled, this.selected, this.onClick, modifier, number, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 2: secondary holds the text, extra an s_2 value and value an Integer, all read
     * back in the default branch.
     */
    public PlaybackSliderContent(String secondary, boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onClick, s_2 extra, Integer value, int changed, int defaults) {
        this.kind = 2;
        this.secondary = secondary;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.extra = extra;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }
}
