/*
 * Navigation effect holding the birthday; the lifecycle block sends it to onNavigation.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class ToEditBirthday(val birthday: String) : LaunchScreenEffect
