package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import model.ArtiTheme

/**
 * Dialog effect emitted when a VERSION_ERROR theme's download is clicked.
 */
data class VersionError(val theme: ArtiTheme): ArtiThemeEffect.Dialog
