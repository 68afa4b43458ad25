/*
 * Intent carrying a changed phone number with its country code and dialing number.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class OnChangedPhone(val phone: String, val phoneCountryCode: String, val phoneCountryCodeNumber: String) :
    ProfileLaunchIntent
