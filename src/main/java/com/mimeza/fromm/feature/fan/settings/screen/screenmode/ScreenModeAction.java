/*
 * Common action type for the screen-mode screen, extending MviAction with no members.
 */
package com.mimeza.fromm.feature.fan.settings.screen.screenmode;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface ScreenModeAction extends MviAction {
}
