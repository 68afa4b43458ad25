/*
 * Connects the confirm screen to its view model when called with a coroutine scope. Three
 * collectors on viewModel.effects each keep one type of value. ConfirmIntent goes to
 * navigationHandler, ConfirmAction goes to toastHandler, and LaunchPay is answered with a Pay
 * action. OnLaunch, which carries the goods, option and display texts, is sent last and starts the
 * flow.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WxPayConfirmLifecycleAction(
    private val viewModel: WxPayConfirmViewModel,
    private val navigationHandler: (ConfirmIntent) -> Unit,
    private val goodsId: String,
    private val optionId: String,
    private val artistName: String,
    private val planName: String,
    private val priceText: String,
    private val periodText: String,
    private val benefits: String,
    private val context: Context,
    private val toastHandler: (ConfirmAction) -> Unit,
) : (CoroutineScope) -> Unit {

    override operator fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(NavigationEffectCollector(FlowCollector { navigationHandler(it) }))
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                ErrorEffectCollector(
                    FlowCollector {
                        // A LaunchPay effect triggers Pay. If context is not an Activity, the
                        // reference holds null and handlePay launches nothing.
                        viewModel.action(Pay(WeakReference<Activity>(context as? Activity)))
                    },
                ),
            )
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ToastEffectCollector(FlowCollector { toastHandler(it) }))
        }
        val dispatchedLifecycleAction =
            OnLaunch(goodsId, optionId, artistName, planName, priceText, periodText, benefits)
        // With Main.immediate on the main thread, each earlier launch runs as far as its collect
        // before this launch starts. The collectors are therefore already listening when OnLaunch
        // emits its effects.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(dispatchedLifecycleAction)
        }
    }
}
