/*
 * Holds one PlaybackViewModel passed in at construction and has no methods.
 */
package com.mimeza.fromm.feature.live.screen.playback;

public final class ToBFFStore {
    public final PlaybackViewModel viewModel;

    public ToBFFStore(PlaybackViewModel playbackViewModel) {
        this.viewModel = playbackViewModel;
    }
}
