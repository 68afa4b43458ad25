/*
 * Collects the view model's effect stream through EmoticonOnboardingFilter into block, which here
 * is a typed suspend function.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

suspend fun BaseViewModel<*, *, ChatRoomEffect>.collectEmoticonOnboardingEffect(
    block: suspend (ChatRoomEffect) -> Unit,
) {
    effect.collect(
        EmoticonOnboardingFilter(FlowCollectorAdapter(8, block)),
    )
}
