/*
 * Marker type for actions on the font-size screen, extending MviAction.
 */
package com.mimeza.fromm.feature.fan.settings.screen.fontsize;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface FontSizeAction extends MviAction {
}
