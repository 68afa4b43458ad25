/*
 * Holds an emoticon and an onCopy target and, when invoked, passes the id of the emoticon's pack
 * to onCopy.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component;

import app.chat.message.Emoticon;

import xa.a_2;
import xa.k;

public final class EmoticonCopyAction implements a_2 {

    public final int kind;
    public final k onCopy;
    public final Emoticon item;

    public EmoticonCopyAction(k onCopy, Emoticon item, int kind) {
        this.kind = kind;
        this.onCopy = onCopy;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Every value of kind takes the same route: onCopy receives item.pack.id, so item.pack
        // must be non-null when invoke runs.
        switch (this.kind) {
            case 0:
                String id = item.pack.id;
                onCopy.invoke(id);
                break;
            default:
                String id2 = item.pack.id;
                onCopy.invoke(id2);
                break;
        }
        return ka.g_2.a;
    }
}
