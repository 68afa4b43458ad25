package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

/** 효과 흐름을 필터 컬렉터로 걸러 block 에 전달한다. */
suspend fun BaseViewModel<*, *, ChatRoomEffect>.collectEffectAudioFilter(
    block: suspend (ChatRoomEffect) -> Unit,
) {
    // This suspends while the flow is collected; block receives only what the filter forwards.
    effect.collect(
        AudioMessageFilter(FlowCollectorAdapter(8, block)),
    )
}
