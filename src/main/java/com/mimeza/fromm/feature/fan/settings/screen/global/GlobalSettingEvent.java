/*
 * Marker type for global-setting events, extending MviMarker; it declares no members.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface GlobalSettingEvent extends MviMarker {
}
