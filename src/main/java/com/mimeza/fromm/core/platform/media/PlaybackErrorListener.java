/*
 * Adapts MediaPlayer's error callback into a Function1 that receives a Throwable carrying both
 * error codes.
 */
package com.mimeza.fromm.core.platform.media;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final Function1 onFailure;

    public PlaybackErrorListener(Function1 onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The Throwable is created but never thrown. For example, what 100 and extra 0 become the
        // message "what: 100, extra: 0".
        this.onFailure.invoke(new Throwable("what: " + what + ", extra: " + extra));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
