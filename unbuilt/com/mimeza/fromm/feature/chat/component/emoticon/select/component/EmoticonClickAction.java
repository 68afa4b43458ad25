/*
 * Wraps a click on an emoticon pack as a no-argument action that forwards the pack's id to
 * onSelect, either as the bare id string or wrapped in a TabSelected, depending on kind.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component;

import app.chat.message.EmoticonPack;

import app.compose.lambda2.TabSelected;

import xa.a_2;
import xa.k;

public final class EmoticonClickAction implements a_2 {

    public final int kind;
    public final k onSelect;
    public final EmoticonPack item;

    public EmoticonClickAction(k onSelect, EmoticonPack item, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends item.id itself. Any other value wraps it: for example, kind 1 with id "p"
        // calls onSelect with new TabSelected("p").
        switch (this.kind) {
            case 0:
                String id = item.id;
                onSelect.invoke(id);
                break;
            default:
                TabSelected tabSelected = new TabSelected(item.id);
                onSelect.invoke(tabSelected);
                break;
        }
        return ka.g_2.a;
    }
}
