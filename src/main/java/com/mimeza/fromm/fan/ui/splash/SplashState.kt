package com.mimeza.fromm.fan.ui.splash

import app.util.AppHelpers
import com.mimeza.fromm.core.architecture.mvi.MviIntent

// state
data class SplashState(
    val theme: AppHelpers
) : MviIntent
