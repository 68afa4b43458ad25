package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import model.ArtiTheme

/**
 * Dialog effect emitted when a FRIEND_ERROR theme's download is clicked.
 */
data class FriendError(val theme: ArtiTheme): ArtiThemeEffect.Dialog
