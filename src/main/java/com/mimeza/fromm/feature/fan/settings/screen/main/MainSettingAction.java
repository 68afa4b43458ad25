/*
 * Marker type for actions on the main settings screen, extending MviAction.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface MainSettingAction extends MviAction {
}
