package com.mimeza.fromm.feature.chat.screen.fan.setting.background

/** Resets the room to the default background. */
data object ApplyDefaultAction : ChatBackgroundAction

/** Answered with CloseEffect (ChatBackgroundActionRunner); the page opens the gallery through CloseAction. */
data object ShowPickerAction : ChatBackgroundAction

data object BackAction : ChatBackgroundAction

/** The confirm of the change dialog: opens the gallery (ChatBackgroundActionRunner). */
data object CloseAction : ChatBackgroundAction

/** The page's change button, sent through ToggleBackgroundLambda once the room's background has loaded. */
data object ApplyBackgroundClick : ChatBackgroundAction

/** What ChatBackgroundActionRunner answers ShowPickerAction with; the page collects none. */
data object CloseEffect : BackgroundEffect

/** Any failure the screen shows as the generic error. */
data object ShowUnknownError : DismissDialogAction

/** The background could not be stored or reset: the upload error ChatBackgroundSnackBarEffect shows. */
typealias ShowUpdateBackgroundError = ChatBackgroundFeatureAction.ErrorSignals.ErrorSignals
