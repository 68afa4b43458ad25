/*
 * Wraps one url string as an MviMarker; data class equality compares that url.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.mimeza.fromm.core.architecture.mvi.MviMarker

data class CopyUrl(val url: String) : MviMarker
