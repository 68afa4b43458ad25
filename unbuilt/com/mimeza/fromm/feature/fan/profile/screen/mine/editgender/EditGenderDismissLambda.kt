package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import cn.jiguang.ab.r_2

internal class EditGenderDismissLambda(private val showDialog: (Boolean) -> Unit) :
    suspend (GenderShowUnknownError) -> Unit {

    /**
     * Only the GenderShowUnknownError object matches; showDialog is handed to r_2.t.
     */
    override suspend fun invoke(p1: GenderShowUnknownError) {
        when (p1) {
            GenderShowUnknownError -> r_2.t(showDialog)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
