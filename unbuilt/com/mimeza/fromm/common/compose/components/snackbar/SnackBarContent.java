/*
 * Stores seven snack bar arguments and replays them, with the composer and b_2.E(1), into
 * FrommSnackBarView when kind is 0 or FrommSnackBarItem for any other kind. Both calls take the
 * same arguments in the same order, so kind is the only difference between the two uses. The int
 * argument is checked to be an Integer but is otherwise unused.
 */
package com.mimeza.fromm.common.compose.components.snackbar;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.graphics.L_2;
import androidx.compose.ui.s_2;
import ka.g_2;
import xa.n_2;

public final class SnackBarContent implements n_2 {
    public final s_2 modifier;
    public final String message;
    public final FrommSnackBarBackground background;
    /**
     * Being a boxed Boolean, it can hold null, and it is forwarded without unboxing.
     */
    public final Boolean dismissible;
    public final M_2 padding;
    public final L_2 colorFilter;
    public final float cornerRadius;
    public final int kind;

    /**
     * i is dropped and i4 becomes kind. str is the message, and f8 is the cornerRadius, kept as a
     * primitive float.
     */
    public SnackBarContent(s_2 modifier, String str, FrommSnackBarBackground frommSnackBarBackground, Boolean bool, M_2 padding, L_2 colorFilter, float f8, int i, int i4) {
        this.kind = i4;
        this.modifier = modifier;
        this.message = str;
        this.background = frommSnackBarBackground;
        this.dismissible = bool;
        this.padding = padding;
        this.colorFilter = colorFilter;
        this.cornerRadius = f8;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        j composer = (j) obj;
        ((Integer) num).getClass();
        switch (this.kind) {
            case 0:
                FrommSnackBarKt.FrommSnackBarView(this.modifier, this.message, this.background, this.dismissible, this.padding, this.colorFilter, this.cornerRadius, composer, androidx.compose.runtime.b_2.E(1));
                return g_2.a;
            default:
                FrommSnackBarKt.FrommSnackBarItem(this.modifier, this.message, this.background, this.dismissible, this.padding, this.colorFilter, this.cornerRadius, composer, androidx.compose.runtime.b_2.E(1));
                return g_2.a;
        }
    }
}
