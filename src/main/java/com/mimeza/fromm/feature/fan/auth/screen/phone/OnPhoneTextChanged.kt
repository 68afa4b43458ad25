/*
 * Carries the edited field value, applied under the currently selected country.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

import androidx.compose.ui.text.input.TextFieldValue

data class OnPhoneTextChanged(val text: TextFieldValue) : PhoneAction()
