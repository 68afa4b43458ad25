package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import cn.jiguang.ab.r_2

private suspend fun dismissOnEffect(
    effect: EditStatusEffect,
    showDialog: (Boolean) -> Unit
) {
    // The single branch passes showDialog to r_2.t for every effect.
    when (effect) {
        EditStatusEffect -> r_2.t(showDialog)
    }
}
