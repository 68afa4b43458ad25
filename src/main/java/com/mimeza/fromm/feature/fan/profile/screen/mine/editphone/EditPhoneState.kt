/*
 * Holds the edit-phone screen's data: the phone number and country code it started with, the
 * values being edited, the formatted text with its selection range, and the country picker's
 * state.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import app.model.misc.PhoneCountry
import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class EditPhoneState(
    val phone: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String,
    val editedPhone: String,
    val editedPhoneCountryCode: String,
    val editedPhoneCountryCodeNumber: String,
    val formattedEditPhone: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
    val selectPhoneCountry: SelectPhoneCountry
) : MviIntent {
    companion object {
        /**
         * Starting state: every string is empty, the selection is 0 to 0, and the picker is hidden
         * with South Korea selected and no countries.
         */
        val EMPTY = EditPhoneState(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            0,
            0,
            SelectPhoneCountry(
                show = false, selected = PhoneCountry.SOUTH_KOREA, countries = listOf(), firstIndex = 0
            )
        )
    }
}
