/*
 * Result of a Compose disposable effect. When the effect leaves composition, dispose calls release
 * on the held DownloadHelper.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import androidx.compose.runtime.DisposableEffectResult;

import com.mimeza.fromm.core.platform.media.DownloadHelper;

/** Releases the media player when disposed. */
public final class MediaPlayerReleaser implements DisposableEffectResult {
    public final int $$changedbm;
    public final DownloadHelper $mediaPlayer;

    public MediaPlayerReleaser(DownloadHelper mediaPlayer, int kind) {
        this.$$changedbm = kind;
        this.$mediaPlayer = mediaPlayer;
    }

    @Override
    public final void dispose() {
        // The switch value does not change behaviour: every case calls release exactly once and
        // returns.
        switch (this.$$changedbm) {
            case 0:
                this.$mediaPlayer.release();
                return;
            default:
                this.$mediaPlayer.release();
                return;
        }
    }
}
