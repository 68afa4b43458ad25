package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

/**
 * 뷰모델 effect 중 시트 이벤트만 골라 block 으로 전달합니다.
 */
suspend fun BaseViewModel<*, *, *>.collectSheetEffect(block: suspend (ProfileIntentMarker) -> Unit) {
    // Other effect types are skipped, and this suspends for as long as effect keeps emitting.
    effects.filterIsInstance<ProfileIntentMarker>().collect { block(it) }
}
