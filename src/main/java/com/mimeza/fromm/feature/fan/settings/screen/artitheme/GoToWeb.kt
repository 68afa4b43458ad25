package com.mimeza.fromm.feature.fan.settings.screen.artitheme

/**
 * Navigation effect carrying the theme store page to open, with the user info.
 */
data class GoToWeb(val url: String): ArtThemeEffect
