/*
 * Navigation effect holding the gender; the lifecycle block sends it to onNavigation.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import auth.FanProfile.Gender

internal data class ToEditGender(val gender: Gender) : LaunchScreenEffect
