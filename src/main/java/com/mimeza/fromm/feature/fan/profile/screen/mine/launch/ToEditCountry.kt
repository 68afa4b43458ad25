/*
 * Navigation effect holding the country code; the lifecycle block sends it to onNavigation.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class ToEditCountry(val countryCode: String) : LaunchScreenEffect
