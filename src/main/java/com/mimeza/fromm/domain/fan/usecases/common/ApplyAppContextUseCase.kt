package com.mimeza.fromm.domain.fan.usecases.common

import appcontext.AppContext
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import repository.AppThemeRepository

/**
 * 글로벌 설정을 한번에 같은 값으로 적용하기 위해 활용되는 UseCase
 */
class ApplyAppContextUseCase(
    private val appThemeRepository: AppThemeRepository,
) {
    suspend operator fun invoke() {
        // Copies the stored font size into the global AppContext; requires an
        // AppThemeRepositoryImpl.
        AppContext.applyFontSize((appThemeRepository as AppThemeRepositoryImpl).getFontSize())
    }
}
