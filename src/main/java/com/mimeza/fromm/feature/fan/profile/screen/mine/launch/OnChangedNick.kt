/*
 * Intent carrying a changed nick string; data class equality compares that string.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class OnChangedNick(val nick: String) : ProfileLaunchIntent
