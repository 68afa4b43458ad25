package com.mimeza.fromm.feature.fan.home.screen.home

// Adapts a plain callback to the suspend block the effect collector expects.
internal fun dispatchMarketingAgree(onAgree: (MarketingAgree) -> Unit): suspend (MarketingAgree) -> Unit =
    onAgree::invoke
