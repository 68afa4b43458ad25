/*
 * Holds the arguments of one AudioPlayingControllerView call, so the composable can be run again
 * with the same state, position, three callbacks and modifier. invoke forwards them with the given
 * Composer and returns Unit.
 */
package com.mimeza.fromm.feature.mediabox.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderState;

import kotlin.Unit;

public final class AudioSliderScreenContent implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final long position;
    public final kotlin.jvm.functions.Function0 onPause;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onSeek;
    public final Modifier modifier;
    public final AudioSliderState.PlayingState state;

    public AudioSliderScreenContent(AudioSliderState.PlayingState state, long position, kotlin.jvm.functions.Function0 onSeek, kotlin.jvm.functions.Function0 onPause, kotlin.jvm.functions.Function0 onPlay, Modifier modifier, int changedFlags) {
        this.state = state;
        this.position = position;
        this.onSeek = onSeek;
        this.onPause = onPause;
        this.onPlay = onPlay;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The stored changedFlags get their lowest bit set before updateChangedFlags, so 6 becomes
        // 7. The changed argument is only unboxed and is otherwise unused.
        MediaBoxItemsKt.AudioPlayingControllerView(this.state, this.position, this.onSeek, this.onPause, this.onPlay, this.modifier, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
