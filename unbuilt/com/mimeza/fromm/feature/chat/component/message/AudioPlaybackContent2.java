/*
 * Composable lambda taking a Composer and changed flags that renders one of four kinds of chat
 * media content, chosen by the variant number. Variants 0 and 2 draw a playback row from an audio
 * playback state and differ only in icon colour. Variant 1 picks a container colour from the
 * playback mode and nests a new variant-0 instance inside a message container. The default variant
 * shows a video preview for a String held in value. The two constructors differ only in argument
 * order and in the static type of value.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.O0_2;

import palette.AppColors;
import app.typography.ThemeLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioPlaybackContent2 implements Function2 {

    /**
     * 0 is a primary-icon playback row, 1 a tinted container around that row, 2 an inverse-icon
     * playback row, and any other number a video preview.
     */
    public final int variant;

    /**
     * Length passed unchanged to PlaybackRow or VideoPreview, and copied into the nested instance
     * in variant 1.
     */
    public final long duration;

    /**
     * Holds an AudioPlaybackState, possibly null, for variants 0 to 2 and a String for the default
     * variant.
     */
    public final Object value;

    public AudioPlaybackContent2(long duration, AudioPlaybackState audioPlaybackState, int variant) {
        this.variant = variant;
        this.duration = duration;
        this.value = audioPlaybackState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // is skipping, the inputs are unchanged and the whole body is skipped; the other
                // three branches make the same check.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AudioPlaybackState audioPlaybackState = (AudioPlaybackState) this.value;
                    // A null state is treated as idle with zero time left, so PlaybackRow always
                    // receives a non-null mode.
                    long playTimeLeft = audioPlaybackState != null ? audioPlaybackState.getPlayTimeLeft() : 0L;
                    AudioPlaybackState.Mode mode = audioPlaybackState != null ? audioPlaybackState.getMode() : AudioPlaybackState.Mode.IDLE;
                    O0_2 colorsLocal = ThemeLocals.LocalColors;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // Both colours are read from the LocalColors composition local, so this row
                    // takes its colours from the current theme.
                    long iconColor = ((AppColors) composerImpl2.consume(colorsLocal)).getIconPrimary();
                    long neutralColor = ((AppColors) composerImpl2.consume(colorsLocal)).getNeutral();
                    ChatMessageComposables.PlaybackRow(this.duration, playTimeLeft, mode, iconColor, neutralColor, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                AudioPlaybackState audioPlaybackState2 = (AudioPlaybackState) this.value;
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    long containerColor;
                    // The mode is compared against PAUSE, PLAYING and LOADING in turn, and a null
                    // state yields null, which matches none of them. Example: LOADING gives the
                    // accent colour, while IDLE or a null state gives the bubble surface.
                    if ((audioPlaybackState2 != null ? audioPlaybackState2.getMode() : null) != AudioPlaybackState.Mode.PAUSE
                            && (audioPlaybackState2 != null ? audioPlaybackState2.getMode() : null) != AudioPlaybackState.Mode.PLAYING
                            && (audioPlaybackState2 != null ? audioPlaybackState2.getMode() : null) != AudioPlaybackState.Mode.LOADING) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        // Each branch opens a replace group with its own key, so the colour read
                        // of one branch is kept in a separate group from the other when the mode
                        // changes.
                        composerImpl2.startReplaceGroup(1161756165);
                        containerColor = ((AppColors) composerImpl2.consume(ThemeLocals.LocalColors)).getBubbleSurface();
                        composerImpl2.p(false);
                    } else {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        composerImpl2.startReplaceGroup(1161754403);
                        containerColor = ((AppColors) composerImpl2.consume(ThemeLocals.LocalColors)).getAccent();
                        composerImpl2.p(false);
                    }
                    // The inner content is a fresh variant-0 instance sharing this duration and
                    // state, so the row inside the container uses the primary icon colour.
                    ChatMessageComposables.messageContainer(null, 0.0f, containerColor, androidx.compose.runtime.internal.g_2.d(495195758, new AudioPlaybackContent2(this.duration, audioPlaybackState2, 0), composer2), composer2, 3072, 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AudioPlaybackState audioPlaybackState3 = (AudioPlaybackState) this.value;
                    long playTimeLeft2 = audioPlaybackState3 != null ? audioPlaybackState3.getPlayTimeLeft() : 0L;
                    AudioPlaybackState.Mode mode2 = audioPlaybackState3 != null ? audioPlaybackState3.getMode() : AudioPlaybackState.Mode.IDLE;
                    O0_2 colorsLocal = ThemeLocals.LocalColors;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                    // Same as variant 0 except that the icon uses the inverse theme colour.
                    long iconColor2 = ((AppColors) composerImpl2.consume(colorsLocal)).getIconInverse();
                    long neutralColor2 = ((AppColors) composerImpl2.consume(colorsLocal)).getNeutral();
                    ChatMessageComposables.PlaybackRow(this.duration, playTimeLeft2, mode2, iconColor2, neutralColor2, composer3, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer4).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // value must be a String here; the cast throws ClassCastException if an
                    // AudioPlaybackState was stored instead.
                    ChatMessageComposables.VideoPreview(null, (String) this.value, this.duration, null, composer4, 0, 9);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor but accepts any object as value, which the
     * default variant needs to be a String.
     */
    public AudioPlaybackContent2(Object obj, long duration, int variant) {
        this.variant = variant;
        this.value = obj;
        this.duration = duration;
    }
}
