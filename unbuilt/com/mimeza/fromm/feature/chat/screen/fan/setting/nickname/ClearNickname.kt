/*
 * Transform that resets the preview text, the input triple (a fresh TextFieldValue with cursor 0)
 * and the nickname; handleNicknameAction applies it through reduceState, and it delegates
 * MviTransform to a ChatRoomStateUpdater built from the copy lambda.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater

internal data object ClearNickname : MviTransform<NicknameState> by ChatRoomStateUpdater({
    this.copy(
        previewText = TextFieldValue("".reversed()),
        inputTextAndCursor = Triple(TextFieldValue(), 0, ""),
        nickname = "".reversed()
    )
})
