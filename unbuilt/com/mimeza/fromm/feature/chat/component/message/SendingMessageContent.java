/*
 * Holds every argument of one ChatMessageComposables.SendingMessageInfo call and replays it when
 * invoked with a Composer. The changed value it receives is ignored. The stored defaults mask is
 * passed back unchanged. The changed flags are always derived from the constant 1 rather than from
 * the constructor's changed argument.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SendingMessageContent implements Function2 {

    public final Modifier modifier;

    public final Date date;

    public final long duration;

    /**
     * Nullable Boolean forwarded as is.
     */
    public final Boolean isRead;

    /**
     * Playback state forwarded right after the read flag, together with the play and pause
     * callbacks.
     */
    public final AudioPlaybackState playbackState;

    public final List list;

    /**
     * Send status forwarded to SendingMessageInfo along with the retry and delete callbacks.
     */
    public final SendingChatMessage.Status status;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onPlayClick;

    public final Function0 onPauseClick;

    public final Function0 onRetryClick;

    public final Function0 onDeleteClick;

    /**
     * Defaults mask of the captured call, handed back to SendingMessageInfo as is.
     */
    public final int defaults;

    public SendingMessageContent(Modifier modifier, Date date, long duration, Boolean isRead, AudioPlaybackState playbackState, List list, SendingChatMessage.Status status, Function0 onClick, Function0 onLongClick, Function0 onPlayClick, Function0 onPauseClick, Function0 onRetryClick, Function0 onDeleteClick, int changed, int defaults) {
        this.modifier = modifier;
        this.date = date;
        this.duration = duration;
        this.isRead = isRead;
        this.playbackState = playbackState;
        this.list = list;
        this.status = status;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onPlayClick = onPlayClick;
        this.onPauseClick = onPauseClick;
        this.onRetryClick = onRetryClick;
        this.onDeleteClick = onDeleteClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constant 1 goes through b_2.E, so this value does not depend on the changed flags of
        // the captured call.
        int compilerHash = androidx.compose.runtime.b_2.E(1);
        ChatMessageComposables.SendingMessageInfo(this.modifier, this.date, this.duration, this.isRead, this.playbackState, this.list, this.status, this.onClick, this.onLongClick, this.onPlayClick, this.onPauseClick, this.onRetryClick, this.onDeleteClick, composer, compilerHash, this.defaults);
        return Unit.INSTANCE;
    }
}
