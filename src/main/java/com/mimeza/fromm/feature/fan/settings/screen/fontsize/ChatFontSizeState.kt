/*
 * State of the chat font size screen, holding only the selected FontSize.
 */
package com.mimeza.fromm.feature.fan.settings.screen.fontsize

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.model.apptheme.FontSize

data class ChatFontSizeState(
    val fontSize: FontSize,
) : MviIntent
