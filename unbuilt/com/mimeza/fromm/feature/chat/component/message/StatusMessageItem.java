/*
 * Captures the arguments of ChatMessageComponents.ImageMessageInfo, including a
 * SendingChatMessage.Status and four callbacks, and makes that call when invoked with a j and an
 * Integer.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusMessageItem implements Function2 {

    public final s_2 modifier;

    public final String text;

    public final Date date;

    /**
     * isRead is a boxed Boolean and status an object reference, so either may reach
     * ImageMessageInfo as null.
     */
    public final Boolean isRead;

    public final List reactions;

    public final SendingChatMessage.Status status;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onRetry;

    public final Function0 onDelete;

    /**
     * changedFlags is forwarded unchanged as the final argument. The flag word before it is always
     * b_2.E(1), whatever values are stored.
     */
    public final int changedFlags;

    public StatusMessageItem(s_2 modifier, String text, Date date, Boolean isRead, List reactions, SendingChatMessage.Status status, Function0<Unit> onClick, Function0<Unit> onLongClick, Function0<Unit> onRetry, Function0<Unit> onDelete, int ignoredFlags, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.date = date;
        this.isRead = isRead;
        this.reactions = reactions;
        this.status = status;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRetry = onRetry;
        this.onDelete = onDelete;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        j composer = (j) composerArg;
        ((Number) changedArg).intValue();
        // Arguments go out in constructor order, starting with modifier, followed by the composer
        // and the two flag ints.
        ChatMessageComponents.ImageMessageInfo(this.modifier, this.text, this.date, this.isRead, this.reactions, this.status, this.onClick, this.onLongClick, this.onRetry, this.onDelete, composer, b_2.E(1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
