package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

/**
 * Navigation effect whose url is the arti's store url.
 */
data class ToStore(val url: String) : InfoEffect
