/*
 * Suspends while collecting the view model's effects and hands only NicknameEffect.Navigation
 * values to collector, in the order they are emitted.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun NicknameViewModel.collectNavigationEffects(
    collector: suspend (NicknameEffect.Navigation) -> Unit,
) {
    effects.filterIsInstance<NicknameEffect.Navigation>().collect(collector)
}
