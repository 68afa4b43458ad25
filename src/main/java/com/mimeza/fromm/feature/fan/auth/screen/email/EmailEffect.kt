package com.mimeza.fromm.feature.fan.auth.screen.email

/**
 * One-shot events for the UI. EmailEffectCollector passes only these through.
 */
sealed interface EmailEffect

/** Leaves the email screen. */
data object NavigateBack : EmailEffect

/** Starts the Wechat login. */
data object OpenWechat : EmailEffect

/** Tells the user an action failed; emitted from handleException. */
data object ShowErrorToast : EmailEffect

/** Emitted after Authorized once a Wechat login has preloaded the user's data. */
data object UserLevelSwitchMap : EmailEffect
