/*
 * Navigation event carrying the font size for the chat font size screen.
 */
package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

import com.mimeza.fromm.core.model.apptheme.FontSize

data class GoToChatFontSize(val fontSize: FontSize) : DisplayOptionsEvent
