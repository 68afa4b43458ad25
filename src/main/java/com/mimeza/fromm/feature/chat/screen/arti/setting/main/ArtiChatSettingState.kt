/*
 * Holds the chat settings page's state, which the view model replaces through copy on each change.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.chat.message.ChatRoomDetail

/**
 * Starts with the ARTI level, an EMPTY room detail and both loading flags false, until the first
 * room detail fetch returns.
 */
data class ArtiChatSettingState(

    val chatUserLevel: ChatUserLevel,

    val chatRoomDetail: ChatRoomDetail,

    val showEntireMessageLoading: Boolean,

    val showRecentMessageLoading: Boolean,

    ) : MviIntent
