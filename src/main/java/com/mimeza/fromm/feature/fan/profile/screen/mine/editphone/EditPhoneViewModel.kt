/*
 * Holds the edit-phone screen's state: the original number and country from launch, an edited
 * copy, its formatted display text with a cursor range, and a country-picker substate. Intents
 * enter through action, which launches a coroutine and sends launch-family and country-family
 * intents to two handlers. Each handler reads state.value and writes a copied state. OnLaunch must
 * come first, because it fills in the state only while it still equals EMPTY. Submit and Cancel
 * end the flow by emitting ToBack, Submit with the edited values and Cancel with the original
 * ones, and errors become a single unknown-error effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneStateReducer
import app.format.normalizePhone
import app.format.stripDashes
import app.model.misc.PhoneCountry
import com.mimeza.fromm.data.datasource.network.model.CountryDataModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditPhoneViewModel(
    private val getCountriesUseCase: LoadPhoneCountriesUseCase
) : BaseViewModel<EditPhoneState, EditPhoneIntent, EditPhoneEffect>(EditPhoneState.EMPTY) {

    /**
     * Each intent runs in its own coroutine on viewModelScope with the base dispatcher, so action
     * returns at once and the suspending country fetch does not block the caller.
     */
    override fun action(action: EditPhoneIntent) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is EditPhoneLaunchIntent -> handleLaunchAction(action)
                is EditPhoneCountryIntent -> handleCountryAction(action)
            }
        }
    }


    private suspend fun handleLaunchAction(action: EditPhoneLaunchIntent) {
        when (action) {
            is OnLaunch -> {
                val value = state.value
                // Only the first launch fills the state; once anything differs from EMPTY, a
                // repeated OnLaunch leaves the user's edits alone.
                if (value != EditPhoneState.EMPTY) return
                // Reducers are applied to the state read before the update
                state.update {
                    // Both selection ends are set to the formatted length, which gives a collapsed
                    // cursor after the last character: a 12-character result gives 12 and 12.
                    val formattedEditPhone = normalizePhone(action.phone, action.phoneCountryCode)
                    value.copy(
                        phone = action.phone,
                        phoneCountryCode = action.phoneCountryCode,
                        phoneCountryCodeNumber = action.phoneCountryCodeNumber,
                        editedPhone = action.phone,
                        editedPhoneCountryCode = action.phoneCountryCode,
                        editedPhoneCountryCodeNumber = action.phoneCountryCodeNumber,
                        formattedEditPhone = formattedEditPhone,
                        selectionStartAt = formattedEditPhone.length,
                        selectionEndAt = formattedEditPhone.length,
                    )
                }
            }

            EditPhoneLaunchIntent.OpenCountrySelection -> {
                // Countries are fetched only while the selector is not yet shown.
                if (state.value.selectPhoneCountry.show) return
                val phoneCountries = getCountriesUseCase.invoke()
                // The fetched entries are cast to CountryDataModel and reduced to name, code and
                // code number for the picker.
                val countries = phoneCountries.countries.map { it as CountryDataModel }
                    .map { PhoneCountry(it.name, it.phoneCountryCode, it.phoneCountryCodeNumber) }
                val value = state.value
                state.update { value.copy(selectPhoneCountry = value.selectPhoneCountry.copy(show = true, countries = countries)) }
            }

            // Only the edited and displayed text are cleared; the original phone and country stay,
            // so Cancel still returns them.
            EditPhoneLaunchIntent.ClearPhone -> reduceState {
                it.copy(editedPhone = "", formattedEditPhone = "", selectionStartAt = 0, selectionEndAt = 0)
            }
            is OnPhoneChanged -> {
                val reducer = PhoneStateReducer(
                    action.selectionStartAt, action.typedText, action.selectionEndAt, 2
                )
                val value = state.value
                // The reducer takes the typed text and selection from the intent and computes the
                // whole next state, which is cast back to EditPhoneState.
                state.update { reducer.transform(value) as EditPhoneState }
            }

            EditPhoneLaunchIntent.Submit -> {
                val value = state.value
                emitEffect(ToBack(value.editedPhone, value.editedPhoneCountryCode, value.editedPhoneCountryCodeNumber))
            }

            EditPhoneLaunchIntent.Cancel -> {
                val value = state.value
                // Cancel reports the values captured at launch and discards any edits or country
                // change.
                emitEffect(ToBack(value.phone, value.phoneCountryCode, value.phoneCountryCodeNumber))
            }
        }
    }

    /**
     * Country-picker intents only change the picker state and the edited fields.
     */
    private fun handleCountryAction(action: EditPhoneCountryIntent) {
        when (action) {
            EditPhoneCountryIntent.OnBackPressed -> reduceState(HideSelectCountry.INSTANCE)
            is OnSelectCountry -> {
                // The selected entry is built from the intent's fields, not looked up in the
                // loaded country list.
                val currentState = state.value
                state.update {
                    // Re-format the number already typed for the newly selected country.
                    val formattedEditPhone = normalizePhone(currentState.formattedEditPhone, action.phoneCountryCode)
                    // editedPhone is taken from the reformatted text, so digits and display
                    // stay in step. The cursor moves to the end.
                    currentState.copy(
                        editedPhone = stripDashes(formattedEditPhone),
                        editedPhoneCountryCode = action.phoneCountryCode,
                        editedPhoneCountryCodeNumber = action.phoneCountryCodeNumber,
                        formattedEditPhone = formattedEditPhone,
                        selectionStartAt = formattedEditPhone.length,
                        selectionEndAt = formattedEditPhone.length,
                        selectPhoneCountry = currentState.selectPhoneCountry.copy(
                            show = false,
                            selected = PhoneCountry(action.name, action.phoneCountryCode, action.phoneCountryCodeNumber)
                        )
                    )
                }
            }
        }
    }

    /**
     * Every throwable maps to the one unknown-error effect; its type and message are not used.
     */
    override suspend fun handleException(throwable: Throwable) {
        emitEffect(ShowUnknownError.INSTANCE)
    }
}
