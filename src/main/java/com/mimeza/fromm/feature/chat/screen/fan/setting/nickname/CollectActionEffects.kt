/*
 * Suspends while collecting the view model's effects and passes only NicknameUnknownState values
 * to collector.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun NicknameViewModel.collectActionEffects(
    collector: suspend (NicknameUnknownState) -> Unit,
) {
    effects.filterIsInstance<NicknameUnknownState>().collect(collector)
}
