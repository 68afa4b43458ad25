package com.mimeza.fromm.domain.fan.usecases.apptheme

import arti.ArtiThemeSceneItem

/**
 * Themes keep repository order after filtering; appliedThemeId is passed through unchanged.
 */
data class Result(
    val themes: List<ArtiThemeSceneItem>,
    val appliedThemeId: String,
)
