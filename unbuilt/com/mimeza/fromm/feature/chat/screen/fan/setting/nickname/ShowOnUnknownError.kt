package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import cn.jiguang.ab.r_2

/**
 * The when expression has no else, so each NicknameUnknownState subtype needs a branch.
 */
internal suspend fun NicknameUnknownState.ShowOnUnknownError(showDialog: (Boolean) -> Unit) =
    when (this) {
        UnknownErrorState -> {
            r_2.t(showDialog)
        }
    }
