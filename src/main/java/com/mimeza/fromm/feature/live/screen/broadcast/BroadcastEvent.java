package com.mimeza.fromm.feature.live.screen.broadcast;

/**
 * It adds nothing to MviMarker beyond a distinct type for broadcast events.
 */
public interface BroadcastEvent extends com.mimeza.fromm.core.architecture.mvi.MviMarker {
}
