package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

/**
 * 뷰모델 effect 중 스낵바 이벤트만 골라 block 으로 전달합니다.
 */
suspend fun BaseViewModel<*, *, *>.collectSnackBarEffect(block: suspend (StateSnackBarMarker) -> Unit) {
    // Effects that are not snackbar events are skipped, and this suspends while effect emits.
    effect.filterIsInstance<StateSnackBarMarker>().collect { block(it) }
}
