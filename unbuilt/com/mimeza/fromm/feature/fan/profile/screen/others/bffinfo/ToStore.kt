package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

/**
 * Navigation effect whose url is taken from the friend's profile.
 */
data class ToStore(val url: String) : BestFriendInfoEffect.Navigation
