/*
 * Holds the saved number and country code next to the values being edited, along with the cursor
 * range, the country sheet and the error flag. INITIAL has empty saved values and the edited code
 * set from PhoneCountry.SOUTH_KOREA.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model.misc.PhoneCountry

data class PhoneState(
    val phone: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String,
    val editedPhone: String,
    val editedPhoneCountryCode: String,
    val editedPhoneCountryCodeNumber: String,
    val formattedEditPhone: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
    val selectPhoneCountry: SelectPhoneCountry,
    val showErrorText: Boolean
) : MviIntent {
    companion object {
        val INITIAL = PhoneState(
            "",
            "",
            "",
            "",
            PhoneCountry.SOUTH_KOREA.phoneCountryCode,
            PhoneCountry.SOUTH_KOREA.phoneCountryCodeNumber,
            "",
            0,
            0,
            SelectPhoneCountry(
                false,
                PhoneCountry.SOUTH_KOREA,
                emptyList(),
                0
            ),
            false
        )
    }

    /**
     * An unchanged entry is invalid. Otherwise only length is checked: an 11-character editedPhone
     * passes with KR (10..13), and a 4-character one fails for any code.
     */
    fun isPhoneValid(): Boolean =
        if (editedPhone == phone && phoneCountryCode == editedPhoneCountryCode && phoneCountryCodeNumber == editedPhoneCountryCodeNumber) {
            false
        } else {
            if (editedPhoneCountryCode == "KR")
                editedPhone.length in 10..13
            else
                editedPhone.length in 5..20
        }
}
