package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import model.ArtiTheme

/**
 * Download click; tracked first, then handled according to the theme's kind.
 */
data class OnClickDownloadTheme(val theme: ArtiTheme): ArtThemeAction()
