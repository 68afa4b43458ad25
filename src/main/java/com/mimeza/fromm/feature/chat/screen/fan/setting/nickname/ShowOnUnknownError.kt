package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

/**
 * UnknownErrorState is the one unknown state the nickname screen has; it shows the unknown-error dialog.
 */
internal fun NicknameUnknownState.ShowOnUnknownError(showDialog: (DialogState) -> Unit) {
    if (this is UnknownErrorState) showDialog(DialogUnknownErrorContent())
}
