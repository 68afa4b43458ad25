package com.mimeza.fromm.domain.fan.usecases.apptheme

import analytics.AnalyticsTracker
import handler.AppThemeHandler
import repository.AppThemeRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * 팬앱 테마를 가져오는 UseCase
 *
 * 이 UseCase는 다음 데이터를 결합하여 반환합니다.
 * - 현재 화면 모드 및 글자 크기
 * - 현재 적용된 아티 테마
 */
class GetAppThemeUseCase(
    private val appThemeRepository: AppThemeRepository,
    private val analytics: AnalyticsTracker,
    private val appThemeHandler: AppThemeHandler,
) {
    /**
     * 현재 팬앱 테마를 가져옵니다.
     */
    suspend operator fun invoke(): AppThemeResult {
        // 현재 디스플레이 설정값
        val screenMode = appThemeRepository.getScreenMode()
        // These reads are outside the try, so their failures propagate to the caller instead of
        // falling back to defaults.
        val fontSize = appThemeRepository.getFontSize()

        // 현재 적용된 테마값 — 테마가 없으면 기본값으로 처리
        return try {
            // Any exception here, or from the analytics and handler calls below, falls through to
            // the default branch.
            val theme = appThemeRepository.getAppliedArtiTheme()
            analytics.setThemeKey(theme.info.id)
            // Handler 현재 상태를 갱신
            appThemeHandler.themeInfo = theme
            AppThemeResult(
                screenMode = screenMode,
                fontSize = fontSize,
                theme = theme,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The handler is reset to null so it does not keep showing a previously applied theme.
            analytics.setThemeKey("default")
            appThemeHandler.themeInfo = null
            AppThemeResult(
                screenMode = screenMode,
                fontSize = fontSize,
                theme = null,
            )
        }
    }
}
