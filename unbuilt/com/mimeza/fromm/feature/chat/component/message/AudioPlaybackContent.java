/*
 * Wraps a call to MessageComponentsKt.AudioPlayback as a two-argument function. The constructor
 * captures four colors and the playback mode, and each invoke casts its first argument to the
 * composer and calls AudioPlayback again with those stored values.
 */
package com.mimeza.fromm.feature.chat.component.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioPlaybackContent implements Function2 {
    public final long backgroundColor;
    public final long progressColor;

    public final AudioPlaybackState.Mode mode;
    public final long trackColor;
    public final long iconColor;

    public AudioPlaybackContent(
            long backgroundColor,
            long progressColor,
            AudioPlaybackState.Mode mode,
            long trackColor,
            long iconColor,
            int updateChangedFlags) {
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.mode = mode;
        this.trackColor = trackColor;
        this.iconColor = iconColor;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        // invoke never reads its second argument, and it stores no flags from construction. The
        // flags handed to AudioPlayback always come from b_2.E(1).
        int updatedFlags = androidx.compose.runtime.b_2.E(1);
        MessageComponentsKt.AudioPlayback(
                backgroundColor,
                progressColor, this.mode, trackColor,
                iconColor, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
