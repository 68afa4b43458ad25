/*
 * Turns a click on an emoticon item into a no-argument action whose kind decides whether onClick
 * receives the whole EmoticonItem or only its itemId string.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component;

import app.chat.message.EmoticonItem;

import xa.a_2;
import xa.k;

public final class EmoticonItemAction implements a_2 {

    public final int kind;
    public final k onClick;
    public final EmoticonItem item;

    public EmoticonItemAction(k onClick, EmoticonItem item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // kind 0 hands over the item object; any other kind passes item.itemId, so whatever sits
        // behind onClick must accept the type its kind delivers.
        switch (this.kind) {
            case 0:
                onClick.invoke(item);
                break;
            default:
                String itemId = item.itemId;
                onClick.invoke(itemId);
                break;
        }
        return ka.g_2.a;
    }
}
