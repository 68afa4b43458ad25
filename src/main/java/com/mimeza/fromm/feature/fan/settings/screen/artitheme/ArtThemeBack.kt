package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem

/** Navigation effect: leave the theme screen. */
data object ArtThemeBack : ArtThemeEffect

/** Navigation effect: open the store to update the app for a newer theme. */
data object ArtThemeCancel : ArtThemeEffect

/** Dialog effect: an unknown error. */
data object ShowError : ArtThemeEvent

/** Back click on the theme screen. */
data object OnClickBack : ArtThemeAction()

/** Confirmation from the version error dialog; opens the store to update the app. */
data class OnClickConfirmVersionErrorDialog(val theme: ArtiThemeSceneItem) : ArtThemeAction()

/** Close on the theme screen (ArtThemeSelectAction kind 1); it leaves the screen as back does. */
data object OnClickClose : ArtThemeAction()

/** Retry on the theme screen (ArtThemeSelectAction's other kinds); it loads the theme list again. */
data object OnClickRetry : ArtThemeAction()
