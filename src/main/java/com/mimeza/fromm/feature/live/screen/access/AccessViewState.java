/*
 * Empty marker interface extending MviMarker; it adds no members of its own.
 */
package com.mimeza.fromm.feature.live.screen.access;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface AccessViewState extends MviMarker {
}
