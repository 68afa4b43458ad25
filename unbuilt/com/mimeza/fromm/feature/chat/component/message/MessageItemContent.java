/*
 * Stores every argument of ChatMessageComponents.MessageItem and makes that call when invoked with
 * a j and an Integer. The constructor only assigns fields. invoke casts the first argument to j
 * and reads the second as a Number, then discards it. It passes the stored values in declaration
 * order, followed by the composer and the three flag words.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageItemContent implements Function2 {

    public final String text;

    public final Date date;

    public final s_2 modifier;

    public final String sender;

    /**
     * size is a primitive float, while count and isRead are boxed, so MessageItem may receive null
     * for either of those but always a number for size.
     */
    public final float size;

    public final Integer count;

    /**
     * isMine is a primitive boolean, so unlike isRead it cannot be null.
     */
    public final boolean isMine;

    public final Boolean isRead;

    public final List reactions;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onRetry;

    public final Function0 onDelete;

    public final Function2 header;

    public final Function2 footer;

    public final Function2 content;

    public final int changedFlags;

    public final int changedFlags2;

    public final int defaultFlags;

    public MessageItemContent(String text, Date date, s_2 modifier, String sender, float size, Integer count, boolean isMine, Boolean isRead, List reactions, Function0<Unit> onClick, Function0<Unit> onLongClick, Function0<Unit> onRetry, Function0<Unit> onDelete, Function2<? super j, ? super Integer, Unit> header, Function2<? super j, ? super Integer, Unit> footer, Function2<? super j, ? super Integer, Unit> content, int changedFlags, int changedFlags2, int defaultFlags) {
        this.text = text;
        this.date = date;
        this.modifier = modifier;
        this.sender = sender;
        this.size = size;
        this.count = count;
        this.isMine = isMine;
        this.isRead = isRead;
        this.reactions = reactions;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRetry = onRetry;
        this.onDelete = onDelete;
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        j composer = (j) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 of changedFlags is forced on before b_2.E, so 2 becomes 3 and 3 stays 3.
        // changedFlags2 goes to b_2.E untouched, and defaultFlags is passed as is.
        ChatMessageComponents.MessageItem(this.text, this.date, this.modifier, this.sender, this.size, this.count, this.isMine, this.isRead, this.reactions, this.onClick, this.onLongClick, this.onRetry, this.onDelete, this.header, this.footer, this.content, composer, b_2.E(1 | this.changedFlags), b_2.E(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
