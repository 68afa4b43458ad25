/*
 * Intent carrying a changed status string; data class equality compares that string.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class OnChangedStatus(val status: String) : ProfileLaunchIntent
