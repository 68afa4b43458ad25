/*
 * Marker interface grouping the art theme screen's effects under MviMarker.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ArtThemeEffect extends MviMarker {
}
