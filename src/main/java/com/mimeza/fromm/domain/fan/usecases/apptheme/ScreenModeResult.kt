package com.mimeza.fromm.domain.fan.usecases.apptheme

import com.mimeza.fromm.core.model.apptheme.ScreenMode

/**
 * 화면 모드 가져오기를 위한 데이터 클래스
 */
data class ScreenModeResult(
    val screenMode: ScreenMode,
) {
    override fun toString(): String = "Result(screenMode=$screenMode)"
}
