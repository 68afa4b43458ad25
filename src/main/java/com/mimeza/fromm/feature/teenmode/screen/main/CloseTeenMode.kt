package com.mimeza.fromm.feature.teenmode.screen.main

/** Leave the teen-mode screens. */
data object CloseTeenMode : TeenModeMainEffect.Navigation
