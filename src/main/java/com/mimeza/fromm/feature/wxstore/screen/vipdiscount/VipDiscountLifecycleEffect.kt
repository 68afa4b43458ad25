/*
 * When invoked with a scope, this starts two coroutines that each collect viewModel.effects: one
 * passes navigation effects to onNavigation, the other passes error effects to onEffect. It then
 * sends OnLaunched with the pass and star ids and names. Both collectors are launched before that
 * action is processed.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VipDiscountLifecycleEffect(
    private val viewModel: WxStoreVipDiscountViewModel,
    private val onNavigation: (VipDiscountNavigation) -> Unit,
    private val passId: String?,
    private val starId: String?,
    private val artistName: String,
    private val passName: String,
    private val onEffect: (VipDiscountError) -> Unit,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects
                .collect(
                    NavigationEffectCollector(
                        FlowCollector {
                            // The cast holds because NavigationEffectCollector forwards only
                            // VipDiscountNavigation values.
                            onNavigation(it as VipDiscountNavigation)
                        },
                    ),
                )
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                PaymentEffectCollector(FlowCollector { onEffect(it as VipDiscountError) }),
            )
        }
        viewModel.processAction(
            OnLaunched(
                passId = passId,
                starId = starId,
                passName = passName,
                artistName = artistName,
            ),
        )
    }
}
