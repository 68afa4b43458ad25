/*
 * Holds every argument of one ChatMessageComposables.TextMessage call and replays that call when
 * invoked with a Composer. invoke ignores the changed value it receives. It passes the stored
 * changed flags, with bit 0 set, through b_2.E, and passes the stored defaults mask as given. All
 * other fields go to TextMessage in constructor order.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.core.model.apptheme.FontSize;
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status;

import app.chat.message.EmoticonItem;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FontSizedMessageContent implements Function2 {

    public final Modifier modifier;

    public final String text;

    public final Date date;

    public final String caption;

    public final Boolean isRead;

    public final EmoticonItem emoticon;

    public final List list;

    public final SendingChatMessage.Status status;

    /**
     * Font size setting forwarded to TextMessage without conversion.
     */
    public final FontSize fontSize;

    public final long textColor;

    public final long backgroundColor;

    /**
     * The four callbacks are forwarded unchanged, in this order: click, long-click, retry and
     * delete.
     */
    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onRetryClick;

    public final Function0 onDeleteClick;

    /**
     * Changed flags of the captured call; invoke sets bit 0 before passing them on, so 0 becomes 1
     * and 6 becomes 7.
     */
    public final int changed;

    /**
     * Bitmask of arguments left at their defaults, handed back to TextMessage unchanged.
     */
    public final int defaults;

    public FontSizedMessageContent(Modifier modifier, String text, Date date, String caption, Boolean isRead, EmoticonItem emoticon, List list, SendingChatMessage.Status status, FontSize fontSize, long textColor, long backgroundColor, Function0 onClick, Function0 onLongClick, Function0 onRetryClick, Function0 onDeleteClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.date = date;
        this.caption = caption;
        this.isRead = isRead;
        this.emoticon = emoticon;
        this.list = list;
        this.status = status;
        this.fontSize = fontSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRetryClick = onRetryClick;
        this.onDeleteClick = onDeleteClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value from the caller is discarded in favour of the captured one. Example: a
        // captured 4 becomes 5 before it goes through b_2.E.
        int compilerHash = androidx.compose.runtime.b_2.E(this.changed | 1);
        ChatMessageComposables.TextMessage(this.modifier, this.text, this.date, this.caption, this.isRead, this.emoticon, this.list, this.status, this.fontSize, this.textColor, this.backgroundColor, this.onClick, this.onLongClick, this.onRetryClick, this.onDeleteClick, composer, compilerHash, this.defaults);
        return Unit.INSTANCE;
    }
}
