/*
 * Intent carrying a changed Gender value taken from the FanProfile type.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import auth.FanProfile.Gender

internal data class OnChangedGender(val gender: Gender) : ProfileLaunchIntent
