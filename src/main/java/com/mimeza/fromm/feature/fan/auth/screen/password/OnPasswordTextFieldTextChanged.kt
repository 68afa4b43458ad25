/*
 * A PasswordAction carrying the whole TextFieldValue of a password edit, text and selection.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password

import androidx.compose.ui.text.input.TextFieldValue

data class OnPasswordTextFieldTextChanged(val password: TextFieldValue) : PasswordAction
