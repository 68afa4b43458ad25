/*
 * Lifecycle callbacks for the email screen, each invoked with a coroutine scope. OnResume reports
 * the screen load only when the direction is sign-up. CollectEffects starts collecting the view
 * model's effects in the given scope and hands each EmailEffect to a callback, keeping that
 * collection alive until the scope is cancelled.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import com.mimeza.fromm.feature.fan.auth.route.Direction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal sealed class LifecycleEffectHandler : (CoroutineScope) -> Unit {

    data class OnResume(val direction: Direction, val viewModel: EmailViewModel) :
        LifecycleEffectHandler() {
        override fun invoke(scope: CoroutineScope) {
            when (direction) {
                Direction.SIGN_IN -> {}
                // Only the sign-up direction triggers OnScreenLoaded, so the analytics event is
                // never logged for sign-in.
                Direction.SIGN_UP -> viewModel.action(OnScreenLoaded)
                else -> {}
            }
        }
    }

    data class CollectEffects(val viewModel: EmailViewModel, val collector: (EmailEffect) -> Unit) :
        LifecycleEffectHandler() {
        override fun invoke(scope: CoroutineScope) {
            // Main.immediate runs the callback on the main thread without an extra dispatch when
            // the caller is already there.
            scope.launch(Dispatchers.Main.immediate) {
                // Only effects of this screen reach the collector
                viewModel.effects.collect(EmailEffectCollector(FlowCollector { collector(it as EmailEffect) }))
            }
        }
    }
}
