/*
 * Holds one toggleable option's on and optional off icons, its enabled and on flags, and its click
 * action.
 */
package com.mimeza.fromm.feature.live.component

import androidx.annotation.DrawableRes

data class OptionItem(
    @param:DrawableRes val iconOn: Int,
    @param:DrawableRes
    val iconOff: Int? = null,
    val enabled: Boolean = true,
    val isOn: Boolean = true,
    val onClick: () -> Unit
)
