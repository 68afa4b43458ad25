package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

/** 화면 진입 시 액션을 뷰모델에 전달한다. */
fun BaseViewModel<*, ChatRoomAction, *>.launchInitialIntent(
    action: ChatRoomAction,
) {
    // This is identical to launchFollowingIntent; the action is forwarded unchanged.
    handleIntent(action)
}
