/*
 * Marker interface typing the display options screen's actions as MVI actions.
 */
package com.mimeza.fromm.feature.fan.settings.screen.displayoptions;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface DisplayOptionsAction extends MviAction {
}
