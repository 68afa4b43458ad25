/*
 * Intent with the newly typed text and its selection range.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

data class OnStatusChanged(
    val status: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
) : EditStatusIntent
