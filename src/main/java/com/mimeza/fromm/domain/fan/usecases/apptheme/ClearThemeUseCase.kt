package com.mimeza.fromm.domain.fan.usecases.apptheme

import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import handler.AppThemeHandler
import repository.AppThemeRepository

/**
 * 적용된 아티 테마 해제 UseCase
 */
class ClearThemeUseCase(
    private val appThemeHandler: AppThemeHandler,
    private val appThemeRepository: AppThemeRepository,
) {
    /**
     * 아티 테마만 해제합니다.
     *
     * 아래 작업을 수행합니다.
     * - 저장소의 적용된 아티 테마 ID를 빈 문자열로 초기화
     * - 런처 아이콘을 기본 아이콘으로 되돌림
     */
    suspend operator fun invoke() {
        // An empty ID marks that no arti theme is applied. Screen mode and font size are left as
        // they are.
        appThemeRepository.setAppliedArtiThemeId("")
        // A null sigil together with the DEFAULT key restores the stock launcher icon.
        appThemeHandler.applyLauncherIcon(
            artiSigil = null,
            iconKey = AppThemeHandlerImpl.AppThemeIcon.DEFAULT.id,
        )
    }
}
