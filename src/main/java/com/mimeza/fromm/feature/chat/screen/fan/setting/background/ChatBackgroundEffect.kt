package com.mimeza.fromm.feature.chat.screen.fan.setting.background

/** The background screen's effects as ChatBackgroundLifecycleHandler sorts them. */
interface ChatBackgroundEffect : BackgroundEffect {
    /** Leaves the screen: back, or a stored change. */
    interface Navigation : ChatBackgroundEffect
}

/** An effect the screen reports in a snack bar. */
interface CallbackEffect : BackgroundEffect

/** An effect the screen answers with the error dialog. */
interface DismissDialogAction : BackgroundEffect

/** Holds the errors ChatBackgroundSnackBarEffect reports. */
interface ChatBackgroundFeatureAction {
    sealed interface ErrorSignals : CallbackEffect {
        /** The background could not be stored or reset. */
        data object ErrorSignals : ChatBackgroundFeatureAction.ErrorSignals
    }
}

/** Holds the dialogs ChatBackgroundDialogEffect shows. */
interface ChatBackgroundFeatureState {
    sealed interface ResultListener {
        /** Asks before the background is changed. */
        data object ChatMessageState : ResultListener

        data object BatchTranslateParam : ResultListener

        data object ChatLocals : ResultListener
    }
}
