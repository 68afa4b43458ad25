package com.mimeza.fromm.feature.live.screen.broadcast;

/**
 * It adds nothing to MviMarker beyond a distinct type for broadcast events.
 */
public interface BroadcastEvent extends com.mimeza.fromm.core.architecture.mvi.MviMarker {
    /** The app went to the background (InitEventSender): camera and microphone go off. */
    BroadcastIntent Pause = new BroadcastIntent() {};
    /** The app came back (InitEventSender): a broadcast on air reconnects at once. */
    BroadcastIntent Resume = new BroadcastIntent() {};
}
