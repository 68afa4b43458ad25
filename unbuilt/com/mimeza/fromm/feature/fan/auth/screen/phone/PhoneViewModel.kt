package com.mimeza.fromm.feature.fan.auth.screen.phone

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the phone-entry screen: loads phone-country options for the
 * selector and reduces [PhoneState] for the UI.
 */
class PhoneViewModel(
    private val commonUseCase: LoadPhoneCountriesUseCase,
) : BaseViewModel<PhoneState, PhoneAction, PhoneEvent>() {

    override fun action(action: PhoneAction) {
        // Each action is applied in a new coroutine, so action() returns before the state changes.
        viewModelScope.launch(dispatcher) {
            // Reducers are applied to the state read before the update starts.
            when (action) {
                OnNextClicked -> reduceState(HidePhoneCountryCodeSelection)
                OnBackClicked -> { saveMarketingInfo(isChecked = false) }
                OnResendClicked -> { saveMarketingInfo(isChecked = true) }
                is OnPhoneTextChanged -> { val current = state.value; state.update { updatePhoneNumber(current, action.text, current.selectedCountry) } }
                is OnPhoneCountryCodeSelected -> { val current = state.value; state.update { updatePhoneNumber(current, current.phoneNumber, action.selected) }; reduceState(HidePhoneCountryCodeSelection) }
                OnLoadCountries -> { reduceState(HidePhoneCountryCodeSelection) }
                // The inner launch is not awaited, so the selection is shown first and countries
                // appear once loading finishes.
                OnCountryCodeClicked -> { viewModelScope.launch(dispatcher) { val countries = commonUseCase().countries; val current = state.value; state.update { current.copy(countries = countries) } }; reduceState(ShowPhoneCountryCodeSelection) }
            }
        }
    }
}
