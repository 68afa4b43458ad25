package com.mimeza.fromm.core.platform.lifecycle

/** The app process coming to the foreground or going to the background. */
enum class ProcessLifecycleEvent {
    ON_FOREGROUND, ON_BACKGROUND
}
