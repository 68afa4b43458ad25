/*
 * Bundles text with selection start and end offsets as a LaunchEffect, unchecked against text
 * length.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

data class OnTextChanged(
    val text: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int
) : LaunchEffect
