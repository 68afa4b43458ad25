/*
 * Effect routed to navigation, carrying a selected country code string.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import com.mimeza.fromm.core.architecture.mvi.MviMarker

data class ToBack(val selectedCountryCode: String) : MviMarker
