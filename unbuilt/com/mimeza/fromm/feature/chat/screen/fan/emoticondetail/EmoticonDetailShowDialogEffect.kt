package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import cn.jiguang.ab.r_2

/**
 * ShowDialogEffect is matched as a value, so it is an object and this when has a single branch.
 */
class EmoticonDetailShowDialogEffect(
    private val showDialog: (Boolean) -> Unit
) {
    suspend operator fun invoke(effect: ShowDialogEffect) {
        when (effect) {
            ShowDialogEffect -> r_2.t(showDialog)
        }
    }
}
