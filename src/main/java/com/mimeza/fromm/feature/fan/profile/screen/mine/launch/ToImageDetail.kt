/*
 * Navigation effect for an image URL; downloadable is false unless given, isBackground is always
 * required.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class ToImageDetail(val imageUrl: String, val downloadable: Boolean = false, val isBackground: Boolean) : LaunchScreenEffect
