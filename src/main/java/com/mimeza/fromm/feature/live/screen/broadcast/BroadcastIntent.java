package com.mimeza.fromm.feature.live.screen.broadcast;

/**
 * This is the common type for intents here, such as OnLikedChanged and OnClickAudio.
 */
public interface BroadcastIntent extends com.mimeza.fromm.core.architecture.mvi.MviAction {
}
