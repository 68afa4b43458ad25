package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import model.ArtiTheme

/**
 * Confirming the friend error dialog opens the theme's playerUrl as web navigation.
 */
data class OnClickConfirmFriendErrorDialog(val theme: ArtiTheme): ArtThemeAction()
