package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

/**
 * 뷰모델 effect 중 다이얼로그 요청만 골라 block 으로 전달합니다.
 */
suspend fun BaseViewModel<*, *, *>.collectDialogEffect(block: suspend (LaunchIntentMarker) -> Unit) {
    // Non-dialog effects are dropped, and block runs once per dialog effect, in order.
    effects.filterIsInstance<LaunchIntentMarker>().collect { block(it) }
}
