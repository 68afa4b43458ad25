/*
 * A stateless singleton that, unless the skip test passes, calls material3 f_2.c with a modifier
 * from b_2.v(p_2.b, 0, 16, 1), the value 1 and the theme's divider colour read from LocalColors.
 */
package com.mimeza.fromm.feature.chat.component.mention;

import androidx.compose.runtime.j;

import palette.AppColors;

import app.typography.ThemeLocals;

import xa.n_2;

public final class MentionPlaceholder implements n_2 {

    /**
     * The only instance; MentionLambdas.content wraps it, so no per-call state exists.
     */
    public static final MentionPlaceholder INSTANCE = new MentionPlaceholder();

    @Override
    public final Object invoke(Object o, Object o1) {
        j composerRef = (j) o;
        androidx.compose.runtime.n_2 composer;
        // Skips when the flags' low two bits are 2 and composer.B() holds; for example, flags 2 or
        // 6 can skip, while 0 or 1 always draw.
        if ((((Number) o1).intValue() & 3) == 2 && (composer = (androidx.compose.runtime.n_2) composerRef).B()) {
            composer.R();
        } else {
            float padding = 16;
            androidx.compose.ui.s_2 modifier = androidx.compose.foundation.layout.b_2.v(androidx.compose.ui.p_2.b, 0.0F, padding, 1);
            androidx.compose.runtime.O0_2 local = ThemeLocals.LocalColors;
            androidx.compose.material3.f_2.c(modifier, 1, ((AppColors) ((androidx.compose.runtime.n_2) composerRef).k(local)).divider(), composerRef, 54, 0);
        }
        return ka.g_2.a;
    }
}
