/*
 * Navigation effect holding the nick; the lifecycle block sends it to onNavigation.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class ToEditNick(val nick: String) : LaunchScreenEffect
