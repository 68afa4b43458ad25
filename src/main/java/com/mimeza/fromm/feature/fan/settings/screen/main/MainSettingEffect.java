/*
 * Marker type for main-settings effects, extending MviMarker; it declares no members.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface MainSettingEffect extends MviMarker {
}
