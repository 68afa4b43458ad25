package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

/**
 * Dialog effect emitted when a FRIEND_NOT_MATCHED theme's download or apply is clicked.
 */
data class FriendError(val theme: ArtiThemeSceneItem): ArtThemeEvent
