/*
 * Holds the font size and screen mode shown on the display options screen.
 */
package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode

data class DisplayOptionsState(
    val fontSize: FontSize,
    val screenMode: ScreenMode,
) : MviIntent
