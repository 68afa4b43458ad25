/*
 * Adapts one callback shape to several home-screen actions. The type given at construction decides
 * how the argument is cast and which action is sent to the view model.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import friends.ArtiSummary
import kotlinx.coroutines.CoroutineScope

class HomeEventHandler(
    private val viewModel: HomeViewModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as CoroutineScope
                viewModel.processAction(NavigationBack)
            }
            1 -> {
                p1 as String
                viewModel.processAction(OnClickArtiProfile(p1))
            }
            2 -> {
                p1 as CoroutineScope
                viewModel.processAction(RefreshEffect)
            }
            else -> {
                // Every type other than 0, 1 or 2 lands here, so the argument must be an
                // ArtiSummary.
                p1 as ArtiSummary
                viewModel.processAction(OnClickFriendProfile(p1))
            }
        }
    }
}
