package com.mimeza.fromm.domain.fan.usecases.apptheme

import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode

/**
 * 디스플레이 설정값 묶음
 *
 * 화면 모드와 글자 크기만 담습니다.
 */
data class DisplayOptionsResult(
    val screenMode: ScreenMode,
    val fontSize: FontSize,
) {
    override fun toString(): String = "Result(screenMode=$screenMode, fontSize=$fontSize)"
}
