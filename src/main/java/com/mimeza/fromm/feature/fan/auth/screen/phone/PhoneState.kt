/*
 * Holds the phone entry screen's state and rebuilds it when the number or country changes;
 * updatePhoneNumber keeps only digits, formats them for KR or caps them elsewhere, moves the
 * selection to follow the edit and recomputes validity.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model.misc.PhoneCountry
import app.format.formatPhoneNumber
import app.format.stripDashes

data class PhoneState(
    val phoneNumber: TextFieldValue,
    val selectedCountry: PhoneCountry,
    val isValidPhoneNumber: Boolean,
    val phoneCountries: List<PhoneCountry>,
    val isPhoneCountryPickerVisible: Boolean,
) : MviIntent

fun PhoneState.updatePhoneNumber(
    phone: TextFieldValue,
    selectedCountry: PhoneCountry,
): PhoneState {
    val oldText = phone.text
    val oldCursorPosition = phone.selection.start
    val country = selectedCountry.phoneCountryCode

    val updatedPhone = when (country) {
        "KR" -> {
            val stripped = oldText.filter { it.isDigit() }
            val formatResult = formatPhoneNumber(stripped)

            // Shift the selection by the amount formatting changed the text length
            val lengthChange = formatResult.length - oldText.length
            // Worked case: if formatting turns 7 typed characters into 8, lengthChange is 1 and a
            // cursor at 7 moves to 8, then it is clamped to the new text.
            val cursorOffset =
                (oldCursorPosition + lengthChange).coerceIn(0, formatResult.length)
            val cursorEnd =
                (phone.selection.end + lengthChange).coerceAtLeast(0)
            // The end is clamped on its own so it never passes the formatted text.
            val cursor = minOf(cursorEnd, formatResult.length)

            phone.copy(
                text = formatResult,
                selection = TextRange(cursorOffset, cursor),
            )
        }

        else -> {
            val stripped = oldText.filter { it.isDigit() }.take(20)
            // Dropping non-digits can shorten the text, so the selection end is held within it.
            val cursor = minOf(phone.selection.end, stripped.length)

            phone.copy(
                text = stripped,
                selection = TextRange(oldCursorPosition, cursor),
            )
        }
    }

    // Length is measured without dashes, not on the displayed text.
    val phoneTextLength = stripDashes(updatedPhone.text).length
    val phoneValid =
        if (selectedCountry.phoneCountryCode == "KR") {
            // 10 or 11 digits for KR; other countries accept 5 to 20, the upper bound matching
            // take(20).
            phoneTextLength in 10..<12
        } else {
            phoneTextLength in 5..<21
        }

    return copy(
        phoneNumber = updatedPhone,
        selectedCountry = selectedCountry,
        isValidPhoneNumber = phoneValid,
    )
}
