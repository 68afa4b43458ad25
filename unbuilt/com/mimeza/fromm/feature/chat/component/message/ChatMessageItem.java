/*
 * Captures every argument of ChatMessageComponents.SendingMessageContent so that call can be made
 * later as a two-argument function taking a j and an Integer. The constructor only stores its
 * inputs. invoke casts the first argument to j and reads the second as a Number without using it.
 * It then forwards every stored value unchanged and in the same order, followed by the composer
 * and three flag words, only one of which is altered.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;
import com.mimeza.fromm.core.model.chat.SendingChatMessage;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatMessageItem implements Function2 {

    public final Date date;

    public final s_2 modifier;

    public final SendingChatMessage.Status status;

    /**
     * isRead and isFailed are boxed Booleans, so they may be null, while isSent is a primitive and
     * always holds true or false.
     */
    public final Boolean isRead;

    public final boolean isSent;

    public final Boolean isFailed;

    public final List reactions;

    public final Function0 onRetry;

    public final Function0 onLongPress;

    public final Function0 onClick;

    public final Function0 onDelete;

    public final Function0 onEdit;

    public final Function0 onReply;

    public final Function2 header;

    public final Function2 footer;

    public final Function2 content;

    /**
     * changedFlags, changedFlags2 and defaultFlags are int words handed back to
     * SendingMessageContent; only changedFlags is altered, by having its lowest bit set.
     */
    public final int changedFlags;

    public final int changedFlags2;

    public final int defaultFlags;

    public ChatMessageItem(Date date, s_2 modifier, SendingChatMessage.Status status, Boolean isRead, boolean isSent, Boolean isFailed, List reactions, Function0<Unit> onRetry, Function0<Unit> onLongPress, Function0<Unit> onClick, Function0<Unit> onDelete, Function0<Unit> onEdit, Function0<Unit> onReply, Function2<? super j, ? super Integer, Unit> header, Function2<? super j, ? super Integer, Unit> footer, Function2<? super j, ? super Integer, Unit> content, int changedFlags, int changedFlags2, int defaultFlags) {
        this.date = date;
        this.modifier = modifier;
        this.status = status;
        this.isRead = isRead;
        this.isSent = isSent;
        this.isFailed = isFailed;
        this.reactions = reactions;
        this.onRetry = onRetry;
        this.onLongPress = onLongPress;
        this.onClick = onClick;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onReply = onReply;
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
        // 1 | changedFlags forces bit 0 on before b_2.E, so 0 becomes 1 and 6 becomes 7.
        // changedFlags2 goes to b_2.E as stored, and defaultFlags is passed raw.
        ChatMessageComponents.SendingMessageContent(this.date, this.modifier, this.status, this.isRead, this.isSent, this.isFailed, this.reactions, this.onRetry, this.onLongPress, this.onClick, this.onDelete, this.onEdit, this.onReply, this.header, this.footer, this.content, composer, b_2.E(1 | this.changedFlags), b_2.E(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
