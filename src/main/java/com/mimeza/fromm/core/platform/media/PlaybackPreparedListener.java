/*
 * Starts playback once preparation finishes. It reports the prepared player's duration, then seeks
 * the stored player to a saved position and starts it. The player passed to onPrepared is used
 * only to read the duration; the seek and the start act on the player given to the constructor.
 */
package com.mimeza.fromm.core.platform.media;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Function1 onDuration;
    public final MediaPlayer player;
    public final long seekPosition;

    public PlaybackPreparedListener(Function1 onDuration, MediaPlayer player, long seekPosition) {
        this.onDuration = onDuration;
        this.player = player;
        this.seekPosition = seekPosition;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The duration is reported before playback begins, so the receiver has it before any
        // progress is shown.
        this.onDuration.invoke(Long.valueOf(mediaPlayer.getDuration()));
        // Seeking before start makes playback begin at seekPosition. The long is narrowed to int,
        // so values above Integer.MAX_VALUE milliseconds wrap.
        this.player.seekTo((int) this.seekPosition);
        this.player.start();
    }
}
