package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

/**
 * 뷰모델 effect 중 URL 복사 이벤트만 골라 block 으로 전달합니다.
 */
suspend fun BaseViewModel<*, *, *>.collectCopyUrlEffect(block: suspend (CopyUrl) -> Unit) {
    // Only CopyUrl effects reach block, and this suspends while effect keeps emitting.
    effects.filterIsInstance<CopyUrl>().collect { block(it) }
}
