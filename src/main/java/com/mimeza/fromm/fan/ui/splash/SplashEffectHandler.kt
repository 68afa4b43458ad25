/*
 * When invoked with a scope, it starts three collectors on viewModel.effects, each filtering one
 * effect type to its own callback. It then sends OnLaunched with startRoute to the view model.
 * Every block uses Dispatchers.Main.immediate, so each one starts running right away, in the order
 * written, when invoked on the main thread.
 */
package com.mimeza.fromm.fan.ui.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashEffectHandler(
    val viewModel: SplashViewModel,
    val onNavigation: (SplashEffect.Navigation) -> Unit,
    val onExecute: (SplashEffect.Execute) -> Unit,
    val startRoute: String,
    val onLaunch: (SplashEffect.Ready) -> Unit
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(NavigationEffectFilter {
                onNavigation(it)
            })
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ReadyEffectFilter {
                onLaunch(it)
            })
        }

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ExecuteEffectFilter {
                onExecute(it)
            })
        }

        // 화면 진입 시 시작 경로를 뷰모델에 전달
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(OnLaunched(startRoute))
        }
    }
}
