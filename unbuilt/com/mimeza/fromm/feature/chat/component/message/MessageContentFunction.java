/*
 * Captures the arguments of one ChatMessageComposables.messageProfileHeader call and replays them
 * when invoked with a Composer, ignoring the changed value it receives.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageContentFunction implements Function2 {

    public final Date date;

    public final String title;

    public final String subtitle;

    public final AudioPlaybackState playbackState;

    /**
     * Duration forwarded next to the playback state.
     */
    public final long duration;

    /**
     * List forwarded as is; its element type is not fixed here.
     */
    public final List list;

    public final Function0 onClick;

    public final Function0 onLongClick;

    /**
     * The play and pause callbacks are forwarded after the click pair, in that order.
     */
    public final Function0 onPlayClick;

    public final Function0 onPauseClick;

    public MessageContentFunction(Date date, String title, String subtitle, AudioPlaybackState playbackState, long duration, List list, Function0 onClick, Function0 onLongClick, Function0 onPlayClick, Function0 onPauseClick, int changed) {
        this.date = date;
        this.title = title;
        this.subtitle = subtitle;
        this.playbackState = playbackState;
        this.duration = duration;
        this.list = list;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onPlayClick = onPlayClick;
        this.onPauseClick = onPauseClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed argument comes from the constant 7 passed through b_2.E rather than from any
        // field, so every replay passes the same value.
        int compilerHash = androidx.compose.runtime.b_2.E(7);
        ChatMessageComposables.messageProfileHeader(this.date, this.title, this.subtitle, this.playbackState, this.duration, this.list, this.onClick, this.onLongClick, this.onPlayClick, this.onPauseClick, composer, compilerHash);
        return Unit.INSTANCE;
    }
}
