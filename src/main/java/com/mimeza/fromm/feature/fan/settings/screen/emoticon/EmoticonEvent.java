/*
 * Marker interface grouping the emoticon screen's events under MviMarker.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface EmoticonEvent extends MviMarker {
}
