/*
 * Composable lambda with two behaviours, chosen by the constructor that built it. The status
 * constructor sets variant 0, which colours a message bubble from the send status and the audio
 * playback mode, then fills it with an inverse-icon playback row from AudioPlaybackContent2. The
 * two-string constructor sets variant 1, which shows a video preview for two strings and a
 * duration. Both variants skip their body when the composer reports nothing has changed.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status;

import palette.AppColors;
import app.typography.ThemeLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioStatusContent implements Function2 {

    /**
     * Set only by the constructors: 0 for the status form and 1 for the string form.
     */
    public final int variant;

    /**
     * Holds the send status in variant 0, which may be null, and the first string in variant 1.
     */
    public final Object value;

    public final long duration;

    /**
     * Holds the playback state in variant 0 and, in variant 1, the second string, which is passed
     * on as the full-size URL.
     */
    public final Object extra;

    public AudioStatusContent(long duration, String str, String str2) {
        this.variant = 1;
        this.value = str;
        this.duration = duration;
        this.extra = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                AudioPlaybackState audioPlaybackState = (AudioPlaybackState) this.extra;
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    long containerColor;
                    // A non-null send status takes precedence over the playback mode and gives the
                    // accent colour.
                    if ((SendingChatMessage.Status) this.value != null) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        composerImpl2.startReplaceGroup(-940532598);
                        containerColor = ((AppColors) composerImpl2.consume(ThemeLocals.LocalColors)).getAccent();
                        composerImpl2.p(false);
                    } else if ((audioPlaybackState != null ? audioPlaybackState.getMode() : null) != AudioPlaybackState.Mode.PAUSE
                            && (audioPlaybackState != null ? audioPlaybackState.getMode() : null) != AudioPlaybackState.Mode.PLAYING
                            && (audioPlaybackState != null ? audioPlaybackState.getMode() : null) != AudioPlaybackState.Mode.LOADING) {
                        // Reached when there is no send status and the mode is not PAUSE, PLAYING
                        // or LOADING, which includes a null playback state. Example: a null status
                        // with mode IDLE gives neutral, and a null status with mode PLAYING gives
                        // accent.
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        composerImpl2.startReplaceGroup(-940523352);
                        containerColor = ((AppColors) composerImpl2.consume(ThemeLocals.LocalColors)).getNeutral();
                        composerImpl2.p(false);
                    } else {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        composerImpl2.startReplaceGroup(-940525110);
                        containerColor = ((AppColors) composerImpl2.consume(ThemeLocals.LocalColors)).getAccent();
                        composerImpl2.p(false);
                    }
                    // Variant 2 of AudioPlaybackContent2 draws the row with the inverse icon
                    // colour on top of whichever container colour was picked above.
                    ChatMessageComposables.MessageBubbleBox(null, 0.0f, containerColor, androidx.compose.runtime.internal.g_2.d(-140114631, new AudioPlaybackContent2(this.duration, audioPlaybackState, 2), composer), composer, 3072, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerWithName = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerWithName).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String str = (String) this.value;
                    String mediaFullSizeUrl = (String) this.extra;
                    // Unlike the video branch of AudioPlaybackContent2, this passes the full-size
                    // URL instead of null and uses 1 as the last argument.
                    ChatMessageComposables.VideoPreview(null, str, this.duration, mediaFullSizeUrl, composerWithName, 0, 1);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public AudioStatusContent(SendingChatMessage.Status status, AudioPlaybackState audioPlaybackState, long duration) {
        this.variant = 0;
        this.value = status;
        this.extra = audioPlaybackState;
        this.duration = duration;
    }
}
