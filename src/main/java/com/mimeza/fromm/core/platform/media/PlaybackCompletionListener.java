/*
 * Adapts MediaPlayer's completion callback into a Function1 that receives the finished player's
 * duration as a boxed Long.
 */
package com.mimeza.fromm.core.platform.media;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function1 onFinished;

    public PlaybackCompletionListener(Function1 onFinished) {
        this.onFinished = onFinished;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The int duration is widened to long before boxing.
        this.onFinished.invoke(Long.valueOf(mediaPlayer.getDuration()));
    }
}
