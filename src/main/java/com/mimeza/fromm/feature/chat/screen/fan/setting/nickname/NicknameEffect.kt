package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

/** One-off effects of the nickname screen: where to go next, or an error to show. */
interface NicknameEffect {
    /** Effects that leave the screen. */
    interface Navigation : NicknameEffect

    /** The nickname was saved: go back to the settings. */
    data object Back : Navigation

    /** The login has lapsed: go to the login screen. */
    data object ToAuth : Navigation
}

/** Errors the screen shows in a dialog. */
interface NicknameUnknownState : NicknameEffect
