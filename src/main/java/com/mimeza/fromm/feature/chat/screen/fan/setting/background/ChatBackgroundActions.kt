package com.mimeza.fromm.feature.chat.screen.fan.setting.background

/** Resets the room to the default background. */
data object ApplyDefaultAction : ChatBackgroundAction

/** Opens the gallery to pick a background. */
data object ShowPickerAction : ChatBackgroundAction

data object BackAction : ChatBackgroundAction

/** Any failure the screen shows as the generic error. */
data object ShowUnknownError : DismissDialogAction

/** The background could not be stored or reset. */
data object ShowUpdateBackgroundError : CallbackEffect
