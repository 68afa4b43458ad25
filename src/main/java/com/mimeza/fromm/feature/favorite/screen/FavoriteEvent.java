/*
 * Marker interface for favorite-screen events; it adds no members to MviMarker.
 */
package com.mimeza.fromm.feature.favorite.screen;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface FavoriteEvent extends MviMarker {
}
