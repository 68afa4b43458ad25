/*
 * Dialog effect emitted for an apply click whose theme's friendsMatch holds.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

data class Apply(val theme: ArtiThemeSceneItem): ArtThemeEvent
