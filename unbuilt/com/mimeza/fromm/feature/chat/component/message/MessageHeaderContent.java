/*
 * Holds all arguments of one ChatMessageComposables.MessageText call and replays it when invoked
 * with a Composer. It ignores the changed value it receives and passes the stored changed flags
 * with bit 0 set, together with the stored defaults mask.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageHeaderContent implements Function2 {

    public final Modifier modifier;

    public final Date date;

    public final String text;

    public final Boolean isRead;

    /**
     * Integer forwarded to MessageText between the read flag and the list.
     */
    public final int count;

    public final List list;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final int changed;

    /**
     * Defaults mask passed back to MessageText as is.
     */
    public final int defaults;

    public MessageHeaderContent(Modifier modifier, Date date, String text, Boolean isRead, int count, List list, Function0 onClick, Function0 onLongClick, int changed, int defaults) {
        this.modifier = modifier;
        this.date = date;
        this.text = text;
        this.isRead = isRead;
        this.count = count;
        this.list = list;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: stored changed flags of 0 become 1, and 2 become 3, before going through b_2.E.
        int compilerHash = androidx.compose.runtime.b_2.E(this.changed | 1);
        ChatMessageComposables.MessageText(this.modifier, this.date, this.text, this.isRead, this.count, this.list, this.onClick, this.onLongClick, composer, compilerHash, this.defaults);
        return Unit.INSTANCE;
    }
}
