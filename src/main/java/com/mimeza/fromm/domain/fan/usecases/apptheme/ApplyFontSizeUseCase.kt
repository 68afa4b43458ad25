package com.mimeza.fromm.domain.fan.usecases.apptheme

import repository.AppThemeRepository

/**
 * 폰트 크기 변경 UseCase
 *
 * 선택한 폰트 크기를 저장소에 보존합니다.
 */
class ApplyFontSizeUseCase(
    private val appThemeRepository: AppThemeRepository,
) {
    /**
     * 폰트 크기 변경
     *
     * @param param 변경할 폰트 크기
     */
    suspend operator fun invoke(param: FontSizeParam) {
        // This only persists the size. Applying it to the UI is left to whoever observes the
        // setting.
        appThemeRepository.setFontSize(param.fontSize)
    }
}
