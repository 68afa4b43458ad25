/*
 * Marker interface grouping the emoticon screen's effects under MviMarker.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface EmoticonEffect extends MviMarker {
}
