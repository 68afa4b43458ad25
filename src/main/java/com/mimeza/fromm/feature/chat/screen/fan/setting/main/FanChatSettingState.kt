/*
 * Holds one immutable snapshot of the fan chat setting screen: the room detail, two
 * message-loading flags and two media toggles. It is declared as an MviIntent.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.chat.message.ChatRoomDetail

data class FanChatSettingState(
    val chatRoomDetail: ChatRoomDetail,
    val showEntireMessageLoading: Boolean,
    val showRecentMessageLoading: Boolean,
    val mediaProxyModeEnabled: Boolean,
    val inAppVideoPlayerEnabled: Boolean,
) : MviIntent
