package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

/**
 * 뷰모델 effect 중 종료 이벤트만 골라 block 으로 전달합니다.
 */
suspend fun BaseViewModel<*, *, *>.collectFinishEffect(block: suspend (FinishIntentMarker) -> Unit) {
    // Non-finish effects are ignored, and collection lasts as long as effect emits.
    effects.filterIsInstance<FinishIntentMarker>().collect { block(it) }
}
