package com.mimeza.fromm.feature.fan.auth.screen.phone

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model.misc.PhoneCountry

/**
 * Whole screen state; isValidPhoneNumber is recomputed whenever the number or country changes.
 */
data class PhoneState(
    val phoneNumber: TextFieldValue,
    val selectedCountry: PhoneCountry,
    val isValidPhoneNumber: Boolean,
    val phoneCountries: List<PhoneCountry>,
    val isPhoneCountryPickerVisible: Boolean,
) : MviIntent
