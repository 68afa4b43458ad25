/*
 * OnLaunch and Refresh both reload tickets through the view model's loadTickets.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe

internal suspend fun SubscribeAction.processSubscribeAction(viewModel: SubscriptionManageViewModel): Unit =
    when (this) {
        OnLaunch -> viewModel.loadTickets()
        Refresh -> viewModel.loadTickets()
    }
