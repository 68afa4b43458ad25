package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

/**
 * Confirming the friend error dialog opens the theme's store page as web navigation.
 */
data class OnClickConfirmFriendErrorDialog(val theme: ArtiThemeSceneItem): ArtThemeAction()
