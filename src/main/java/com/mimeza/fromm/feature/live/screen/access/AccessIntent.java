package com.mimeza.fromm.feature.live.screen.access;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker for access intents. It adds no members to MviMarker.
 */
public interface AccessIntent extends MviMarker {
}
