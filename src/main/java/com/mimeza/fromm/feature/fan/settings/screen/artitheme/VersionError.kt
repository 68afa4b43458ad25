package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

/**
 * Dialog effect emitted when a VERSION_NOT_MATCHED theme's download is clicked.
 */
data class VersionError(val theme: ArtiThemeSceneItem): ArtThemeEvent
