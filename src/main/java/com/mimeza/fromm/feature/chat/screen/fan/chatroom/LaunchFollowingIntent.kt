/*
 * Passes action straight to handleIntent, just as launchInitialIntent does.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

fun BaseViewModel<*, ChatRoomAction, *>.launchFollowingIntent(
    action: ChatRoomAction,
) {
    handleIntent(action)
}
