package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneStateReducer
import app.format.normalizePhone
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EditPhoneViewModel(
    private val getCountriesUseCase: LoadPhoneCountriesUseCase
) : BaseViewModel<EditPhoneState, EditPhoneIntent, MviEffect>(EditPhoneState.EMPTY) {

    /**
     * Each intent runs in its own coroutine on dispatcher, so intents may finish out of order.
     */
    override fun action(action: EditPhoneIntent) {
        viewModelScope.launch(dispatcher) {
            // Only launch intents are handled; any other intent is ignored.
            if (action is EditPhoneLaunchIntent) handleLaunchAction(action)
        }
    }


    private suspend fun handleLaunchAction(action: EditPhoneLaunchIntent) {
        when (action) {
            is OnLaunch -> {
                val value = _state.value
                // Initializes only once: a repeated launch keeps the current edits instead of
                // resetting them.
                if (value != EditPhoneState.EMPTY) return
                // Reducers are applied to the state read before the update
                _state.update {
                    // Edited fields start equal to the originals, and the caret sits at the end of
                    // the truncated text, e.g. length 11 gives start and end 11.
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

            AppComponent -> {
                // Countries are fetched only while the selector is not yet enabled.
                if (_state.value.selectPhoneCountry.enabled) return
                val phoneCountries = getCountriesUseCase.invoke()
                val countries = phoneCountries.countries
                val value = _state.value
                _state.update { value.copy(selectPhoneCountry = value.selectPhoneCountry.copyItems(countries)) }
            }

            ResetLaunch -> setState { it.clearEditedPhone() }
            is OnPhoneChanged -> {
                val reducer = PhoneStateReducer(
                    action.selectionStartAt, action.typedText, action.selectionEndAt, 2
                )
                val value = _state.value
                _state.update { reducer.reduce(value) }
            }

            EditBirthdayAction -> {
                val value = _state.value
                // Hands back the edited values.
                sendToEffect(ToBack(value.editedPhone, value.editedPhoneCountryCode, value.editedPhoneCountryCodeNumber))
            }

            CallbackHolder -> {
                val value = _state.value
                // Hands back the original values, so any edits are dropped.
                sendToEffect(ToBack(value.phone, value.phoneCountryCode, value.phoneCountryCodeNumber))
            }
        }
    }

    /**
     * Every failure, whatever its type, becomes the same unknown-error effect.
     */
    override suspend fun handleException(e: Throwable) {
        sendToEffect(ShowUnknownError)
    }
}
