package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

/**
 * Download click; tracked first, then handled according to the theme's downloadable type.
 */
data class OnClickDownloadTheme(val theme: ArtiThemeSceneItem): ArtThemeAction()
