/*
 * Saves the chosen screen mode and then maps it to AppCompat's default night mode, so the stored
 * preference and the running UI match. The mode's value is matched without regard to case.
 */
package com.mimeza.fromm.domain.fan.usecases.apptheme

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import handler.AppThemeHandler
import repository.AppThemeRepository

/**
 * 화면 모드 변경 UseCase
 *
 * 선택한 화면 모드를 저장소에 보존하고
 * AppCompatDelegate의 night mode를 업데이트합니다.
 */
class ApplyScreenModeUseCase(
    private val appThemeHandler: AppThemeHandler,
    private val appThemeRepository: AppThemeRepository,
) {
    /**
     * 화면 모드 변경
     *
     * @param mode 적용할 화면 모드
     */
    suspend operator fun invoke(mode: ScreenMode) {
        // The mode is saved first, so it stays stored even when its value matches no branch below;
        // if saving throws, the night mode is left as it was.
        appThemeRepository.setScreenMode(mode)
        // Lowercasing lets "Dark" and "DARK" both reach the dark branch; any other value leaves
        // the night mode unchanged.
        when (mode.value.lowercase()) {
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "system" -> {
                // API 29 and newer follow the system dark setting; older versions switch to dark
                // when battery saver is on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                }
            }
        }
    }
}
