package com.mimeza.fromm.domain.live.usecases

/**
 * The mute time has run out.
 */
data object WaitForUnMuteSuccess : LiveEventBase()

/**
 * Reading or waiting out the mute time failed.
 */
data object WaitForUnMuteFailure : LiveEventBase()
