package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.MviTransform

/** The launch popups are closed: no battery guide, phone-number or marketing-consent ad. */
val hideMarketingAdTransform = MviTransform {
    (it as HomeState).copy(marketingAd = MarketingAd(battery = false, phoneNumAd = false, marketingAgreeAd = false))
}
