/*
 * Marks favorite-screen intents as MviMarker types without adding any members.
 */
package com.mimeza.fromm.feature.favorite.screen;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface FavoriteIntent extends MviMarker {
}
