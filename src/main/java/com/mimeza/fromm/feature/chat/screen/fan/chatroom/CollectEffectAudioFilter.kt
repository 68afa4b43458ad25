/*
 * This collector follows the same chain as the others here, with AudioMessageFilter in front:
 * effects pass into the filter, then into the adapter, then to block.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

/** 효과 흐름을 필터 컬렉터로 걸러 block 에 전달한다. */
suspend fun BaseViewModel<*, *, out Any>.collectEffectAudioFilter(
    block: (Any?, Continuation<Unit>?) -> Any?,
) {
    effects.collect(
        AudioMessageFilter(FlowCollectorAdapter(8, block)),
    )
}
