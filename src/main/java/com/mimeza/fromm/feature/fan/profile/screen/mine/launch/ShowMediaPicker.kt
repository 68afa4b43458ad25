/*
 * Marker asking for the picker; collecting it closes both sheets and calls onEffect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import com.mimeza.fromm.core.architecture.mvi.MviMarker

internal data class ShowMediaPicker(val from: String) : MviMarker
