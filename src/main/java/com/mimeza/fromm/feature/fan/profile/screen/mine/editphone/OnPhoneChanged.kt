/*
 * Action carrying the typed phone text and the start and end of its selection.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

data class OnPhoneChanged(
    val typedText: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int
) : EditPhoneLaunchIntent
