/*
 * Navigation effect holding the status; the lifecycle block sends it to onNavigation.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class ToEditStatus(val status: String) : LaunchScreenEffect
