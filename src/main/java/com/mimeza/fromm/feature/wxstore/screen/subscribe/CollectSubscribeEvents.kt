package com.mimeza.fromm.feature.wxstore.screen.subscribe

import com.mimeza.fromm.feature.wxstore.route.WxStoreRouteChannels

/**
 * Reloads this view model's tickets on each event of [WxStoreRouteChannels].
 */
internal suspend fun SubscriptionManageViewModel.collectSubscribeEvents() {
    // collect suspends for as long as events is active, so callers should run this in its own
    // coroutine.
    WxStoreRouteChannels.events.collect { processAction(Refresh) }
}
