/*
 * Marker type for teen-mode main screen intents; it declares nothing beyond MviAction.
 */
package com.mimeza.fromm.feature.teenmode.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface TeenModeMainIntent extends MviAction {
}
