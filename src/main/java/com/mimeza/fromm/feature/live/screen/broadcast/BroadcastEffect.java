package com.mimeza.fromm.feature.live.screen.broadcast;

/**
 * It declares no members and only tags types as broadcast effects.
 */
public interface BroadcastEffect extends com.mimeza.fromm.core.architecture.mvi.MviMarker {
}
