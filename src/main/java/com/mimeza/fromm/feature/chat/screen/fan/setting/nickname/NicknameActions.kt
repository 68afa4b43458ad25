package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

/** The input changed: text, selection start and end. */
internal data class OnTextChange(val inputTextAndCursor: Triple<String, Int, Int>) : NicknameAction

internal data object OnConfirmClick : NicknameAction

internal data object OnErrorMessageClose : NicknameAction

internal data object OnClickBack : NicknameAction

internal data object OnClickClear : NicknameAction
