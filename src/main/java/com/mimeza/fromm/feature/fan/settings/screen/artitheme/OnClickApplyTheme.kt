/*
 * Apply click; selects the theme, then emits Apply or FriendError by friendsMatch.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

data class OnClickApplyTheme(val theme: ArtiThemeSceneItem): ArtThemeAction()
