/*
 * Navigation effect holding the phone with both country code fields, sent to onNavigation.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class ToEditPhone(val phone: String, val phoneCountryCode: String, val phoneCountryCodeNumber: String) : LaunchScreenEffect
