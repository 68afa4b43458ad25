/*
 * Two VerifyEmailIntent variants: a data class with a Direction, a code and an email, plus a
 * field-less singleton.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.feature.fan.auth.route.Direction

/**
 * The code is a TextFieldValue, so it keeps its cursor and selection along with the text.
 */
data class OnCodeChanged(
    val direction: Direction,
    val code: TextFieldValue,
    val email: String,
) : VerifyEmailIntent

/** The code's countdown ran out. */
data object OnTimerFinished : VerifyEmailIntent
