package com.mimeza.fromm.domain.fan.usecases.apptheme

import repository.AppThemeRepository

/**
 * 화면 모드 조회 UseCase.
 */
class GetScreenModeUseCase(
    private val appThemeRepository: AppThemeRepository
) {
    /**
     * 저장된 screenMode 조회.
     *
     * @return ScreenModeResult
     */
    suspend operator fun invoke(): ScreenModeResult {
        // Wraps the stored mode as-is; this use case applies no default or conversion.
        val screenMode = appThemeRepository.getScreenMode()
        return ScreenModeResult(screenMode = screenMode)
    }
}
