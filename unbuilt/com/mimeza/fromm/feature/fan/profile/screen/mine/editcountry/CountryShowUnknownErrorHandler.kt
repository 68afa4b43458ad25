package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import cn.jiguang.ab.r_2

internal class CountryShowUnknownErrorHandler(
    private val showDialog: (Boolean) -> Unit
) : suspend (ShowUnknownError) -> Unit {

    /**
     * showDialog is handed to r_2.t for each ShowUnknownError received.
     */
    override suspend fun invoke(action: ShowUnknownError) {
        when (action) {
            ShowUnknownError -> r_2.t(showDialog)
        }
    }
}
