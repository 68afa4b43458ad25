/*
 * Marker interface grouping the display options screen's events under MviMarker.
 */
package com.mimeza.fromm.feature.fan.settings.screen.displayoptions;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface DisplayOptionsEvent extends MviMarker {
}
