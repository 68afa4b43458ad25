/*
 * Empty interface that places the playback actions, such as OnLikedChanged, under MviAction.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface PlaybackAction extends MviAction {}
