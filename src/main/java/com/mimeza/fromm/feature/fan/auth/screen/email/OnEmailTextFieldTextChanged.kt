/*
 * Carries the whole text field value, including its selection, into state.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import androidx.compose.ui.text.input.TextFieldValue

data class OnEmailTextFieldTextChanged(val email: TextFieldValue) : EmailAction
