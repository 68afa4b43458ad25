package com.mimeza.fromm.domain.fan.usecases.common

import repository.AppThemeRepository

/** The splash is handed it with the theme repository; the splash calls nothing on it yet. */
class GetSavedLanguageUseCase(private val appThemeRepository: AppThemeRepository)
