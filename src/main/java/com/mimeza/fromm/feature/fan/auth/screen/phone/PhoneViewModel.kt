/*
 * Turns UI actions into PhoneState updates and one-off PhoneEvent effects. action starts a new
 * coroutine on viewModelScope with the inherited dispatcher for each action, so actions can
 * overlap and each one reads the state as it is when it runs. The country picker opens only after
 * the countries have loaded, and it closes on a selection or on back.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.format.stripDashes
import app.model.misc.PhoneCountry
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.data.datasource.network.model.CountryDataModel
import com.mimeza.fromm.domain.fan.usecases.auth.SignUpParam
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the phone-entry screen: loads phone-country options for the
 * selector and reduces [PhoneState] for the UI.
 */
@HiltViewModel
class PhoneViewModel @Inject constructor(
    private val commonUseCase: LoadPhoneCountriesUseCase,
    private val saveMarketingInfoUseCase: UpdateMarketingInfoUseCase,
) : BaseViewModel<PhoneState, PhoneAction, PhoneEvent>(
    initialState = PhoneState(
        phoneNumber = TextFieldValue(),
        selectedCountry = PhoneCountry.SOUTH_KOREA,
        isValidPhoneNumber = false,
        phoneCountries = listOf(),
        isPhoneCountryPickerVisible = false,
    ),
) {

    /**
     * State is read once at the start, so the country and number that are saved are the ones
     * current at that moment. ToWelcome is emitted only if the use case returns without throwing.
     */
    private suspend fun saveMarketingInfo(marketingAgree: Boolean) {
        val currentState = state.value

        // The arguments are positional: the consent flag, the country code, the code number, and
        // then the number text passed through stripDashes.
        val marketingParam = SignUpParam(
            marketingAgree,
            currentState.selectedCountry.phoneCountryCode,
            currentState.selectedCountry.phoneCountryCodeNumber,
            stripDashes(currentState.phoneNumber.text),
        )
        saveMarketingInfoUseCase(marketingParam)
        emitEffect(ToWelcome)
    }

    override suspend fun handleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
        emitEffect(ChatMessageState)
    }

    override fun action(action: PhoneAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is OnPhoneTextChanged -> state.update { it.updatePhoneNumber(action.text, it.selectedCountry) }

                is OnPhoneCountryCodeSelected -> state.update {
                    // Reapplies the existing number under the new country and hides the picker
                    // within the same update.
                    it.updatePhoneNumber(it.phoneNumber, action.selected).copy(isPhoneCountryPickerVisible = false)
                }

                OnCountryCodeClicked -> {
                    // Countries are reloaded on every click and mapped to PhoneCountry by name,
                    // code and code number.
                    val countries = commonUseCase().countries.map { it as CountryDataModel }
                        .map { PhoneCountry(it.name, it.phoneCountryCode, it.phoneCountryCodeNumber) }
                    state.update { it.copy(phoneCountries = countries, isPhoneCountryPickerVisible = true) }
                }

                is OnNextClicked -> saveMarketingInfo(action.marketingAgree)

                // Back only hides the picker; the number, the selected country and the loaded list
                // are left unchanged.
                OnBackClicked -> state.update { it.copy(isPhoneCountryPickerVisible = false) }
            }
        }
    }
}
