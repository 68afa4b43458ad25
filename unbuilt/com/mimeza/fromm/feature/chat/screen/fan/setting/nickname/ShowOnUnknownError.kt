package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

/**
 * The when expression has no else, so each NicknameUnknownState subtype needs a branch.
 */
internal suspend fun NicknameUnknownState.ShowOnUnknownError(showDialog: (DialogState) -> Unit) =
    when (this) {
        UnknownErrorState -> {
            showDialog(DialogUnknownErrorContent())
        }
    }
