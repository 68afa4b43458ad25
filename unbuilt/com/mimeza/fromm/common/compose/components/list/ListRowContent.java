/*
 * Stores a title, a selected flag and a no-argument function. On invoke it forwards them, with the
 * composer and b_2.E(1), to ArtiMapperKt.k when kind is 0 or to TextActionButton for any other
 * kind. The int argument is only checked to be an Integer.
 */
package com.mimeza.fromm.common.compose.components.list;

import androidx.compose.runtime.j;
import arti.ArtiMapperKt;
import com.mimeza.fromm.feature.live.component.LiveComponentsKt;
import ka.g_2;
import xa.a_2;
import xa.n_2;

public final class ListRowContent implements n_2 {
    public final String title;
    public final boolean selected;
    public final a_2 content;
    public final int kind;

    /**
     * i is ignored and i4 sets kind, so any value except 0 selects TextActionButton.
     */
    public ListRowContent(String str, boolean z7, a_2 function0, int i, int i4) {
        this.kind = i4;
        this.title = str;
        this.selected = z7;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        j composer = (j) obj;
        ((Integer) num).getClass();
        switch (this.kind) {
            case 0:
                ArtiMapperKt.k(this.title, this.selected, this.content, composer, androidx.compose.runtime.b_2.E(1));
                return g_2.a;
            default:
                LiveComponentsKt.TextActionButton(this.title, this.selected, this.content, composer, androidx.compose.runtime.b_2.E(1));
                return g_2.a;
        }
    }
}
