package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import model.ArtiTheme

/**
 * Dialog effect asking the user to confirm applying this theme.
 */
data class Apply(val theme: ArtiTheme): ArtiThemeEffect.Dialog
