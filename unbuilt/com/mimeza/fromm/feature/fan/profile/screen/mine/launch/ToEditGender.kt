package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import com.mimeza.fromm.core.model.user.FanProfile.Gender

/**
 * Navigation effect carrying the current gender, routed to the onNavigation callback.
 */
internal data class ToEditGender(val gender: Gender) : LaunchScreenEffect
