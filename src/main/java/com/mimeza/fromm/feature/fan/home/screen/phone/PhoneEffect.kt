package com.mimeza.fromm.feature.fan.home.screen.phone

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/** One-off effects of the home phone screen. */
interface PhoneEffect : MviMarker {
    /** Effects that leave the screen. */
    interface Navigation : PhoneEffect
}

/** Buttons of the home phone screen. */
sealed interface PhoneLaunchAction : PhoneSubmitIntent {
    data object OpenCountrySelection : PhoneLaunchAction
    data object CloseCountrySelection : PhoneLaunchAction
    data object ClickMarketingAgree : PhoneLaunchAction
    data object ClickMarketingDisagree : PhoneLaunchAction
}
