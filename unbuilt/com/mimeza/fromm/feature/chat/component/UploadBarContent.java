package com.mimeza.fromm.feature.chat.component;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;

/**
 * Re-invokes ProgressBar with its captured arguments. The first change-flag field gets its lowest
 * bit set, and the second is passed through unchanged.
 */
public final class UploadBarContent implements xa.n_2 {
    public final a_2 $content;
    public final int $$changed;
    public final int $$changed1;
    public final float $height;
    public final xa.a_2 $onCancelClick;
    public final s_2 $modifier;

    public UploadBarContent(s_2 modifier, float height, a_2 content, xa.a_2 onCancelClick, int changed, int changed1) {
        this.$modifier = modifier;
        this.$height = height;
        this.$content = content;
        this.$onCancelClick = onCancelClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j composerRef = (j) obj;
        ((Number) obj2).intValue();
        ChatComponentsKt.ProgressBar(this.$modifier, this.$height, this.$content, this.$onCancelClick, composerRef, b_2.E(this.$$changed | 1), this.$$changed1);
        return ka.g_2.a;
    }
}
