package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import app.format.PhonePattern
import app.model.misc.PhoneCountry
import app.ui.helpers.getNumbersOnly
import kotlinx.coroutines.flow.update

/**
 * Runs each intent in the view model scope. Country-picker intents only change the picker state
 * and the edited fields.
 */
internal fun EditPhoneViewModel.action(action: EditPhoneIntent) {
    launchInViewModelScope {
        when (action) {
            is EditPhoneLaunchIntent -> handleLaunchAction(action)
            is EditPhoneCountryIntent -> when (action) {
                // Back closes the picker and leaves the edited number and country untouched.
                OnBackPressed -> reduceState { this.copy(selectPhoneCountry = selectPhoneCountry.copy(show = false)) }
                is OnSelectCountry -> {
                    val currentState = state.value
                    state.update {
                        // Re-format the number already typed for the newly selected country.
                        val formattedEditPhone = PhonePattern.format(
                            currentState.formattedEditPhone,
                            action.phoneCountryCode
                        )
                        // editedPhone is taken from the reformatted text, so digits and display
                        // stay in step. The cursor moves to the end: a 13-character result gives a
                        // selection of 13..13.
                        currentState.copy(
                            editedPhone = formattedEditPhone.getNumbersOnly(),
                            editedPhoneCountryCode = action.phoneCountryCode,
                            editedPhoneCountryCodeNumber = action.phoneCountryCodeNumber,
                            formattedEditPhone = formattedEditPhone,
                            selectionStartAt = formattedEditPhone.length,
                            selectionEndAt = formattedEditPhone.length,
                            selectPhoneCountry = currentState.selectPhoneCountry.copy(
                                show = false,
                                selected = PhoneCountry(
                                    action.name,
                                    action.phoneCountryCode,
                                    action.phoneCountryCodeNumber
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
