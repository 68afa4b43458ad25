/*
 * Marker type for background effects; it adds nothing to MviMarker.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface BackgroundEffect extends MviMarker {
}
