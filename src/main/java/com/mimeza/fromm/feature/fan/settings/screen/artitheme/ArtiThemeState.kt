/*
 * Immutable snapshot of the theme screen, declared as an MviIntent.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

/**
 * Both theme references are nullable, so having no applied or no selected theme is a valid state.
 */
data class ArtiThemeState(
    val themes: List<ArtiThemeSceneItem>,
    val currentAppliedTheme: ArtiThemeSceneItem?,
    val isDownloading: Boolean,
    val isLoading: Boolean,
    val selectedTheme: ArtiThemeSceneItem?
) : MviIntent
