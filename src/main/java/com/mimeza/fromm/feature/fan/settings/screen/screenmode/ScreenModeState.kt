/*
 * Screen state that holds only the currently selected screen mode.
 */
package com.mimeza.fromm.feature.fan.settings.screen.screenmode

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.model.apptheme.ScreenMode

data class ScreenModeState(
  val screenMode: ScreenMode,
) : MviIntent
