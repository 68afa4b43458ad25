package com.mimeza.fromm.domain.fan.usecases.apptheme

import repository.AppThemeRepository

/**
 * 디스플레이 설정값 조회 UseCase
 *
 * 화면 모드와 글자 크기를 반환합니다.
 */
class GetDisplayOptionsUseCase(
    private val appThemeRepository: AppThemeRepository,
) {
    /**
     * Unlike GetAppThemeUseCase, this does not touch analytics or the handler state.
     */
    suspend operator fun invoke(): DisplayOptionsResult =
        DisplayOptionsResult(
            screenMode = appThemeRepository.getScreenMode(),
            fontSize = appThemeRepository.getFontSize(),
        )
}
