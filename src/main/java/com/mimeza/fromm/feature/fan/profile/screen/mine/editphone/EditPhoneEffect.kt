package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/** One-off effects of the edit phone screen. */
interface EditPhoneEffect : MviMarker {
    /** Effects that leave the screen. */
    interface Navigation : EditPhoneEffect
}

/** Launch, field and button intents of the edit phone screen. */
sealed interface EditPhoneLaunchIntent : SubmitPhoneIntent {
    data object OpenCountrySelection : EditPhoneLaunchIntent
    data object ClearPhone : EditPhoneLaunchIntent
    data object Submit : EditPhoneLaunchIntent
    data object Cancel : EditPhoneLaunchIntent
}

/** Intents of the country picker. */
sealed interface EditPhoneCountryIntent : CancelPhoneIntent {
    data object OnBackPressed : EditPhoneCountryIntent
}
