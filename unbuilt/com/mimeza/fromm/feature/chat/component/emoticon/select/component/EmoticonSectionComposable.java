/*
 * Stores a title, a list of items, an onClick value, a modifier and change flags so that invoke
 * can draw a titled emoticon section again with a composer. The constructor used fixes kind: the
 * title-first constructor sets 0, which calls EmoticonItemGrid, and the items-first constructor
 * sets 1, which reaches the default branch.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component;

import java.util.List;

import xa.k;
import xa.n_2;

public final class EmoticonSectionComposable implements n_2 {

    public final int kind;
    public final List items;
    public final String title;
    public final androidx.compose.ui.s_2 modifier;
    public final k onClick;
    public final int changed;

    public EmoticonSectionComposable(String title, List items, k onClick, androidx.compose.ui.s_2 modifier, int changed) {
        this.kind = 0;
        this.title = title;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        ((Integer) o1).getClass();
        // Both branches pass the flags with bit 0 set through b_2.E, followed by composer,
        // modifier, title, items and onClick in that order.
        switch (kind) {
            case 0:
                EmoticonSelectComponentKt.EmoticonItemGrid(androidx.compose.runtime.b_2.E(changed | 1), composerRef, modifier, title, items, onClick);
                break;
            default:
                kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.a(androidx.compose.runtime.b_2.E(changed | 1), composerRef, modifier, title, items, onClick);
                break;
        }
        return ka.g_2.a;
    }

    /**
     * Its items-first parameter order is what separates it from the constructor above; choosing it
     * sets kind to 1.
     */
    public EmoticonSectionComposable(List items, String title, androidx.compose.ui.s_2 modifier, k onClick, int changed) {
        this.kind = 1;
        this.items = items;
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }
}
