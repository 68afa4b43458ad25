/*
 * Marker type for actions on the global-setting screen, extending MviAction.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface GlobalSettingAction extends MviAction {
}
