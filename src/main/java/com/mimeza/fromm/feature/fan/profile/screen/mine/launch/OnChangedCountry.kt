/*
 * Intent carrying a changed country code; data class equality compares that code.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class OnChangedCountry(val countryCode: String) : ProfileLaunchIntent
