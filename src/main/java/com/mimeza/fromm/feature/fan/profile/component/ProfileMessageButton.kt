/*
 * Pairs a friendship flag with the click action of a profile button.
 */
package com.mimeza.fromm.feature.fan.profile.component

internal data class ProfileMessageButton(
    val isFriend: Boolean,
    val onClick: () -> Unit
)
