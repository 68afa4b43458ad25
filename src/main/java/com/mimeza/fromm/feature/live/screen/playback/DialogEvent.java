package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Parent of dialog events such as RetryEvent. It declares no members.
 */
public interface DialogEvent extends PlaybackEffect.Player {}
