/*
 * Marker interface extending MviMarker with no members of its own; CheckPermission implements it.
 */
package com.mimeza.fromm.feature.live.screen.access;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface AccessEffect extends MviMarker {
}
