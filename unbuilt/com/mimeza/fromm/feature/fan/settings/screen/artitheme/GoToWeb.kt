package com.mimeza.fromm.feature.fan.settings.screen.artitheme

/**
 * Navigation effect carrying the playerUrl of the theme to open.
 */
data class GoToWeb(val url: String): ArtiThemeEffect.Navigation
