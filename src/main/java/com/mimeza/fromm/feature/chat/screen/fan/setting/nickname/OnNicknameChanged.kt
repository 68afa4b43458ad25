/*
 * Action carrying a text edit; handleNicknameAction passes its triple to ChatRoomNameTransform.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import androidx.compose.ui.text.input.TextFieldValue

data class OnNicknameChanged(val inputTextAndCursor: Triple<TextFieldValue, Int?, String>) :
    NicknameAction
