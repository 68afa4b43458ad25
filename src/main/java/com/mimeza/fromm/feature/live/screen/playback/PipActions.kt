package com.mimeza.fromm.feature.live.screen.playback

/** Told to the live screens when the activity enters picture-in-picture. */
object InAppBrowserAction

/** Told to the live screens when the activity leaves picture-in-picture. */
object HomeAction
