/*
 * Holds the nickname screen's UI data: the room id, the editable text with its selection, the
 * rejected word and the saved nickname.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import com.mimeza.fromm.core.architecture.mvi.MviIntent

internal data class NicknameState(
    val chatRoomId: String,
    val inputTextAndCursor: Triple<String, Int, Int>, // text, start, end
    val forbiddenWord: String,
    val beforeNickname: String,
) : MviIntent
