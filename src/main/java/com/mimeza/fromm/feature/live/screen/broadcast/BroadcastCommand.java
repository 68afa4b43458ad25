/*
 * Marks broadcast-screen commands as MVI messages and declares no members of its own.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public interface BroadcastCommand extends com.mimeza.fromm.core.architecture.mvi.MviMarker {
}
