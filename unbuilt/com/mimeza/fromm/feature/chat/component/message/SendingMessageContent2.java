/*
 * Captures every argument of a ChatMessageComponents.ImageMessage call at construction and issues
 * that same call each time the object is invoked with a composer. All stored values are final, so
 * each invocation forwards identical content and callbacks, and only the composer passed to invoke
 * varies.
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

/**
 * Replays an ImageMessage call with the stored text, timestamp, date, status and callbacks.
 */
public final class SendingMessageContent2 implements Function2 {

    public final s_2 modifier;

    public final String text;

    /**
     * A primitive long, so unlike isRead it can never be null.
     */
    public final long timestamp;

    public final Date date;

    /**
     * A boxed Boolean that may be null and is passed on unchanged.
     */
    public final Boolean isRead;

    public final List reactions;

    public final SendingChatMessage.Status status;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onRetry;

    public final Function0 onDelete;

    public final int changedFlags;

    /**
     * ignoredFlags is not stored. Only changedFlags reaches ImageMessage.
     */
    public SendingMessageContent2(s_2 modifier, String text, long timestamp, Date date, Boolean isRead, List reactions, SendingChatMessage.Status status, Function0<Unit> onClick, Function0<Unit> onLongClick, Function0<Unit> onRetry, Function0<Unit> onDelete, int ignoredFlags, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.timestamp = timestamp;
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
        // Throws ClassCastException if the first argument is not a j, and the next line throws if
        // the second argument is not a Number.
        j composer = (j) composerArg;
        ((Number) changedArg).intValue();
        // The first flag word is always the constant 1 passed through b_2.E, whatever was given at
        // construction. changedFlags goes last, unchanged.
        ChatMessageComponents.ImageMessage(this.modifier, this.text, this.timestamp, this.date, this.isRead, this.reactions, this.status, this.onClick, this.onLongClick, this.onRetry, this.onDelete, composer, b_2.E(1), this.changedFlags);
        // Always yields Unit.INSTANCE, so callers get no value back from the replayed call.
        return Unit.INSTANCE;
    }
}
