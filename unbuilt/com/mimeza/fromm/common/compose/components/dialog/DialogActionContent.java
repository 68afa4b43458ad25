/*
 * Stores a no-argument function and a kind. On invoke it passes the function, the composer and a
 * flags int from b_2.E to one call picked by kind: 0 goes to ConfirmOnlyDialog, 1 to
 * VipUpgradeHint, and anything else to F_2.c.
 */
package com.mimeza.fromm.common.compose.components.dialog;

import androidx.compose.runtime.j;
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.VipDiscountScreenKt;
import kotlin.collections.F_2;
import ka.g_2;
import xa.a_2;
import xa.n_2;

public final class DialogActionContent implements n_2 {
    public final a_2 content;
    public final int kind;

    /**
     * The first int is discarded, and the second becomes kind.
     */
    public DialogActionContent(int i, int i4, a_2 function0) {
        this.kind = i4;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        j composer = (j) obj;
        ((Integer) num).getClass();
        int t = 1;
        switch (this.kind) {
            case 0:
                t = androidx.compose.runtime.b_2.E(t);
                DialogsKt.ConfirmOnlyDialog(this.content, composer, t);
                return g_2.a;
            case 1:
                t = androidx.compose.runtime.b_2.E(t);
                VipDiscountScreenKt.VipUpgradeHint(this.content, composer, t);
                return g_2.a;
            default:
                // Only this branch feeds 7 to b_2.E; the other two feed the initial 1.
                t = androidx.compose.runtime.b_2.E(7);
                F_2.c(this.content, composer, t);
                return g_2.a;
        }
    }
}
