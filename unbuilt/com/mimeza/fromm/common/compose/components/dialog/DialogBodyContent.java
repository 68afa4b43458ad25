/*
 * Stores a text and a no-argument function and, on invoke, passes both with the composer to one
 * call chosen by kind: 0 goes to ErrorDialog, 1 to ClosableTitleBar, and anything else to
 * IconTextButton. Every branch computes its flags as b_2.E(1), and the int argument is only
 * checked to be an Integer.
 */
package com.mimeza.fromm.common.compose.components.dialog;

import app.compose.util.ComposeScreens;
import androidx.compose.runtime.j;
import com.mimeza.fromm.feature.mediabox.component.MediaBoxItemsKt;
import ka.g_2;
import xa.a_2;
import xa.n_2;

public final class DialogBodyContent implements n_2 {
    public final String text;
    public final a_2 content;
    public final int kind;

    /**
     * The leading int is discarded, and kind comes from the last parameter, i4.
     */
    public DialogBodyContent(int i, String text, a_2 function0, int i4) {
        this.kind = i4;
        this.text = text;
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
                DialogsKt.ErrorDialog(this.text, this.content, composer, t);
                return g_2.a;
            case 1:
                t = androidx.compose.runtime.b_2.E(t);
                ComposeScreens.ClosableTitleBar(this.text, this.content, composer, t);
                return g_2.a;
            default:
                t = androidx.compose.runtime.b_2.E(t);
                MediaBoxItemsKt.IconTextButton(this.text, this.content, composer, t);
                return g_2.a;
        }
    }
}
