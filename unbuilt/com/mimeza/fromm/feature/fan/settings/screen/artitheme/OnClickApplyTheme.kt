package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import model.ArtiTheme

/**
 * Click on apply; it only opens the Apply confirmation dialog.
 */
data class OnClickApplyTheme(val theme: ArtiTheme): ArtThemeAction()
