/*
 * When invoked with a scope, this starts two coroutines on the immediate main dispatcher that both
 * collect viewModel.effects. One passes Navigation effects to onNavigation and the other passes
 * FavoriteIntent effects to onEffect. After that, OnInit is sent to the view model.
 */
package com.mimeza.fromm.feature.favorite.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * UI Event 핸들러 - Effect 수집 + 초기화
 */
class FavoriteEffectHandler(
    private val viewModel: FavoriteViewModel,
    private val onNavigation: (FavoriteEffect.Navigation) -> Unit,
    private val onEffect: (FavoriteIntent) -> Unit,
) : (CoroutineScope) -> Unit {
    /**
     * Both collectors are launched before OnInit is sent. With the immediate main dispatcher, a
     * call made on the main thread starts collecting before initialization runs.
     */
    override fun invoke(scope: CoroutineScope) {
        // Navigation Effect 수집
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects
                .collect { effect ->
                    if (effect is FavoriteEffect.Navigation) {
                        onNavigation(effect)
                    }
                }
        }

        // Intent Effect 수집
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects
                .collect { effect ->
                    if (effect is FavoriteIntent) {
                        onEffect(effect)
                    }
                }
        }

        // 초기화
        viewModel.action(OnInit)
    }
}
