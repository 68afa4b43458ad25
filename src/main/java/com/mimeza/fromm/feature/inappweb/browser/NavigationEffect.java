package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker for navigation effects; it adds no members to MviMarker.
 */
public interface NavigationEffect extends MviMarker {
}
