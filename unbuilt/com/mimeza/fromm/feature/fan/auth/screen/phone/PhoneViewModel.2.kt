package com.mimeza.fromm.feature.fan.auth.screen.phone

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.auth.SignUpParam
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import app.model.misc.PhoneCountry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import phoneformat.normalizePhone

@HiltViewModel
class PhoneViewModel @Inject constructor(
    private val commonUseCase: LoadPhoneCountriesUseCase,
    private val saveMarketingInfoUseCase: UpdateMarketingInfoUseCase,
) : BaseViewModel<
        PhoneState,
        PhoneAction,
        PhoneScreenEffect,
    >(
        initialState = PhoneState(
            phoneNumber = TextFieldValue(),
            selectedCountry = PhoneCountry.SOUTH_KOREA,
            isValidPhoneNumber = false,
            phoneCountries = listOf(),
            isPhoneCountryPickerVisible = false,
        ),
    ) {

    /**
     * The state is read once, so the request reflects the state at the moment Next was handled.
     */
    private suspend fun saveMarketingInfo(marketingAgree: Boolean) {
        val currentState = state.value

        val marketingParam = SignUpParam(
            marketingAgree = marketingAgree,
            country = currentState.selectedCountry.phoneCountryCode,
            countryCallingCode = currentState.selectedCountry.phoneCountryCodeNumber,
            phone = currentState.phoneNumber.text.normalizePhone(),
        )
        saveMarketingInfoUseCase(marketingParam)
        // Only reached if the use case returns without throwing.
        emitEffect(ChatLocals)
    }

    override suspend fun handleException(e: Throwable) {
        log("onHandleException $e")
        // Failures are logged and turned into an effect instead of being rethrown.
        emitEffect(ChatMessageState)
    }

    override fun action(action: PhoneAction) {
        // Each action gets its own coroutine, so a slow country load can finish after later
        // actions.
        viewModelScope.launch(exceptionHandler) {
            when (action) {
                is PhoneAction.OnPhoneNumberChange -> updateState {
                    updatePhoneNumber(action.phoneNumber, selectedCountry)
                }

                is PhoneAction.OnCountrySelect -> updateState {
                    // Reformats the current number under the new country, then closes the picker.
                    updatePhoneNumber(phoneNumber, action.country).copy(isPhoneCountryPickerVisible = false)
                }

                PhoneAction.OnCountryPickerClick -> {
                    // Countries are reloaded on every picker open, and the picker shows only after
                    // loading returns.
                    val countries = commonUseCase()
                    updateState { copy(phoneCountries = countries, isPhoneCountryPickerVisible = true) }
                }

                is PhoneAction.OnNextClick -> saveMarketingInfo(action.marketingAgree)

                PhoneAction.OnBackClick -> updateState { copy(isPhoneCountryPickerVisible = false) }
            }
        }
    }
}
