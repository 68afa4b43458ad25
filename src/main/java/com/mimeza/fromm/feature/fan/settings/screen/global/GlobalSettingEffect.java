package com.mimeza.fromm.feature.fan.settings.screen.global;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker type for global setting effects. It declares no members.
 */
public interface GlobalSettingEffect extends MviMarker {
}
