package com.mimeza.fromm.feature.fan.auth.screen.email

import kotlinx.coroutines.flow.Flow

/**
 * Each token becomes one WxSaveRegTmpToken action; on a shared flow this never returns.
 */
internal suspend fun Flow<String>.collectWxRegTmpToken(
    viewModel: EmailViewModel
) = collect { token ->
    viewModel.action(WxSaveRegTmpToken(token))
}
