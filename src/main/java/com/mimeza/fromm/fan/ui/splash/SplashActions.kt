package com.mimeza.fromm.fan.ui.splash

/** Update (force or optional) accepted: the store is opened. */
data object OnClickUpdate : SplashViewModelBase()

/** The service-check notice was read: the app closes. */
data object OnClickServiceCheckConfirm : SplashViewModelBase()

/** The saved theme is cleared and the app starts again. */
data object ClearTheme : SplashViewModelBase()
