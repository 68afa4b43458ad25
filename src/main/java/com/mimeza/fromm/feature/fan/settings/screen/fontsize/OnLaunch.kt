/*
 * Launch action carrying the font size as a FontSize constant name.
 */
package com.mimeza.fromm.feature.fan.settings.screen.fontsize

data class OnLaunch(val fontSize: String) : FontSizeAction
