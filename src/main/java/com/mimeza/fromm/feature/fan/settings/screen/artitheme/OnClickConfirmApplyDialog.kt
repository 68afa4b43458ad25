/*
 * Apply-dialog confirmation; tracks the change, applies the theme, then stores it as applied.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

data class OnClickConfirmApplyDialog(val theme: ArtiThemeSceneItem): ArtThemeAction()
