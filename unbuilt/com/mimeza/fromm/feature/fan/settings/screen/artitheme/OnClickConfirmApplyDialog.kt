package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import model.ArtiTheme

/**
 * Confirmation from the apply dialog; passes the theme to ApplyArtiThemeUseCase.
 */
data class OnClickConfirmApplyDialog(val theme: ArtiTheme): ArtThemeAction()
