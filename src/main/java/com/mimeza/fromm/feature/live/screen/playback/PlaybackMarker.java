/*
 * Empty interface that adds no members and only places implementers under
 * PlaybackEffect.Navigation.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface PlaybackMarker extends PlaybackEffect.Navigation {}
