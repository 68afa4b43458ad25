package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * UI state for the Chat Background feature.
 *
 * Navigation events are handled via effects in the ViewModel.
 */
data class ChatBackgroundState(
    val hostChatRoomId: String,
    val backgroundImagePath: String?
) : MviIntent
