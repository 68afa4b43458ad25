package com.mimeza.fromm.fan.ui.scheme

/**
 * 테마 설정을 초기화.
 */
suspend fun SchemeProcessActivity.clearThemeAndSplash() {
    // Suspends until the use case has cleared the stored theme.
    clearThemeUseCase()
}
