package com.mimeza.fromm.domain.fan.usecases.apptheme

/** The splash is handed it by the graph; the splash applies the theme through GetAppThemeUseCase and ApplyScreenModeUseCase. */
class InitAppThemeUseCase
