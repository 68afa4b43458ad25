package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import theme.ArtiThemeItem

/**
 * Both nullable themes are null when nothing is applied or selected.
 */
data class ArtiThemeState(
    val themes: List<ArtiThemeItem>,
    val currentAppliedTheme: ArtiThemeItem?,
    val isDownloading: Boolean,
    val isLoading: Boolean,
    val selectedTheme: ArtiThemeItem?
) : MviIntent
