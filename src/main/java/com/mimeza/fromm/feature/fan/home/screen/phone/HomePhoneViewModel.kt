/*
 * Drives the phone-number step. Intents run in coroutines on viewModelScope: typing goes through
 * PhoneStateReducer, and country choices and sheet visibility are written straight into
 * PhoneState. The marketing agree and disagree buttons submit the number only when
 * PhoneState.isPhoneValid passes. A valid submit calls the use case and then emits a ToHome
 * effect, which PhoneEffectHandler turns into navigation; an invalid one reduces ShowErrorText.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone

import androidx.lifecycle.viewModelScope
import app.model.misc.PhoneCountry
import com.mimeza.fromm.data.datasource.network.model.CountryDataModel
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.auth.SignUpParam
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomePhoneViewModel(
    private val countriesUseCase: LoadPhoneCountriesUseCase,
    private val updateMarketingInfoUseCase: UpdateMarketingInfoUseCase
) : BaseViewModel<PhoneState, PhoneScreenIntent, PhoneEffect>(PhoneState.INITIAL) {
    override suspend fun handleException(throwable: Throwable) {}

    override fun action(action: PhoneScreenIntent) = dispatchAction(action)

    fun dispatchAction(action: PhoneScreenIntent) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is PhoneLaunchAction -> handleLaunchAction(action)
                is OnPhoneChanged -> {
                    // kind 0 selects the PhoneState branch of the reducer.
                    val reducer = PhoneStateReducer(action.selectionStartAt, action.typedText, action.selectionEndAt, 0)
                    val current = state.value
                    state.update { reducer.transform(current) as PhoneState }
                }
                is OnSelectCountry -> state.update {
                    // Picking a country changes only the edited code fields and closes the sheet.
                    // The saved phoneCountryCode fields stay as they were, and isPhoneValid
                    // compares against them.
                    it.copy(
                        editedPhoneCountryCode = action.phoneCountryCode,
                        editedPhoneCountryCodeNumber = action.phoneCountryCodeNumber,
                        selectPhoneCountry = it.selectPhoneCountry.copy(show = false),
                    )
                }
            }
        }
    }

    private suspend fun handleLaunchAction(action: PhoneLaunchAction) {
        when (action) {
            PhoneLaunchAction.CloseCountrySelection -> reduceState(HideSelectCountry.instance)

            PhoneLaunchAction.OpenCountrySelection -> {
                // Countries are only loaded while the selection sheet is hidden
                if (!state.value.selectPhoneCountry.show) {
                    // Each loaded country is copied into a PhoneCountry with its name, code and
                    // code number. The list replaces the sheet's countries in the same update that
                    // sets show to true.
                    val countries = countriesUseCase().countries.map { it as CountryDataModel }
                        .map { PhoneCountry(it.name, it.phoneCountryCode, it.phoneCountryCodeNumber) }
                    state.update { it.copy(selectPhoneCountry = it.selectPhoneCountry.copy(show = true, countries = countries)) }
                }
            }

            PhoneLaunchAction.ClickMarketingAgree -> updateMarketingInfo(true)

            PhoneLaunchAction.ClickMarketingDisagree -> updateMarketingInfo(false)
        }
    }

    suspend fun updateMarketingInfo(isMarketingAgree: Boolean) {
        // Reads one snapshot, so the validity check and the submitted number, code and code number
        // all come from the same PhoneState.
        val state = state.value
        if (state.isPhoneValid()) {
            updateMarketingInfoUseCase(
                SignUpParam(
                    isMarketingAgree,
                    state.editedPhoneCountryCode,
                    state.editedPhoneCountryCodeNumber,
                    state.editedPhone
                )
            )
            // ToHome is emitted only after updateMarketingInfoUseCase returns, so if that call
            // throws, no navigation effect is sent.
            emitEffect(
                ToHome(
                    isMarketingAgree
                )
            )
        } else
            reduceState(ShowErrorText.instance)
    }
}
