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
