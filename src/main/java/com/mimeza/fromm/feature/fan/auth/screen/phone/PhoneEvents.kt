package com.mimeza.fromm.feature.fan.auth.screen.phone

/** The number and consent are saved: go on to the welcome screen. */
data object ToWelcome : PhoneEvent

/** Saving failed; the screen reports the error. */
data object ChatMessageState : PhoneEvent
