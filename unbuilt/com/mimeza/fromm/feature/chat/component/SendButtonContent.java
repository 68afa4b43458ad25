/*
 * Stored call that replays ChatComponentsKt.GoToBottomButton on the composer given to invoke,
 * using the captured modifier, click callback and enabled flag; either kind leads to the same
 * call.
 */
package com.mimeza.fromm.feature.chat.component;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;

public final class SendButtonContent implements xa.n_2 {
    public final int kind;
    public final int $$changed;
    public final boolean $enabled;
    public final xa.a_2 $onClick;
    public final s_2 $modifier;

    public SendButtonContent(s_2 modifier, boolean enabled, xa.a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        j composerRef = (j) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // The argument order differs from the constructor: the flags and composer come
                // first, then modifier, onClick and enabled.
                ChatComponentsKt.GoToBottomButton(b_2.E(this.$$changed | 1), composerRef, this.$modifier, this.$onClick, this.$enabled);
                break;
            default:
                ChatComponentsKt.GoToBottomButton(b_2.E(this.$$changed | 1), composerRef, this.$modifier, this.$onClick, this.$enabled);
                break;
        }
        return ka.g_2.a;
    }
}
