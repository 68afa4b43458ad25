package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

/**
 * Intent carrying a changed birthday string; data class equality compares that string.
 */
internal data class OnChangedBirthday(val birthday: String) : ProfileLaunchIntent
