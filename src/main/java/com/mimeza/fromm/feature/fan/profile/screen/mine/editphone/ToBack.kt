package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/**
 * Effect carrying a phone and country. It is the only type collectToBackEffects forwards.
 */
data class ToBack(
    val phone: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String
) : MviMarker
