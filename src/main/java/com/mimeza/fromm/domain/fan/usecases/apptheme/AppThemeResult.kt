package com.mimeza.fromm.domain.fan.usecases.apptheme

import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import theme.AppliedArtiTheme

/**
 * 팬앱 테마 정보
 *
 * screenMode
 * - 사용자가 결정한 화면 모드
 *
 * fontSize
 * - 사용자가 결정한 글자 크기
 *
 * theme
 * - 현재 적용된 테마
 * - 적용된 테마가 없는 경우 null
 */
data class AppThemeResult(
    val screenMode: ScreenMode,
    val fontSize: FontSize,
    val theme: AppliedArtiTheme?,
) {
    /**
     * The printed label is "Result", not the class name.
     */
    override fun toString(): String = "Result(screenMode=$screenMode, fontSize=$fontSize, theme=$theme)"
}
