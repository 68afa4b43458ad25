package com.mimeza.fromm.feature.fan.home.screen.phone

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ReplaceItemsAction
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.fan.usecases.auth.SignUpParam
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneViewModel(
    private val countriesUseCase: LoadPhoneCountriesUseCase,
    private val updateMarketingInfoUseCase: UpdateMarketingInfoUseCase
) : BaseViewModel<PhoneState, PhoneEffect>(PhoneState.INITIAL) {
    /**
     * Exceptions routed here cause no state change and no effect.
     */
    override suspend fun handleException(e: Throwable) {}

    override fun handleIntent(action: MviAction) {
        // Any MviAction that is not a PhoneScreenIntent throws here.
        this.action(action as PhoneScreenIntent)
    }

    fun action(action: PhoneScreenIntent) {
        viewModelScope.launch(dispatcher) {
            // Only PhoneLaunchAction intents are handled. Other intents do nothing.
            if (action is PhoneLaunchAction) handleLaunchAction(action)
        }
    }

    private suspend fun handleLaunchAction(action: PhoneLaunchAction) {
        when (action) {
            PhoneLaunchAction.CloseCountrySelection -> reduceState(HideCountrySelection)

            PhoneLaunchAction.OpenCountrySelection -> {
                // Countries are only loaded while the selection sheet is hidden
                if (!state.value.selectPhoneCountry.show) {
                    val countries = countriesUseCase().countries
                    val reducer = ReplaceItemsAction(countries, 8)
                    // current is read before update, so the reducer works on this snapshot and not
                    // on the value update passes to its lambda.
                    val current = state.value
                    state.update { reducer.transform(current) as PhoneState }
                }
            }

            is PhoneLaunchAction.TypePhone -> {
                // selectionStart maps to position, and kind 0 selects the PhoneState branch of the
                // reducer.
                val reducer = PhoneStateReducer(action.selectionStart, action.typedText, action.selectionEnd, 0)
                // The snapshot is taken before update, the same way as for country loading.
                val current = state.value
                state.update { reducer.transform(current) as PhoneState }
            }

            PhoneLaunchAction.ClickMarketingAgree -> updateMarketingInfo(true)

            PhoneLaunchAction.ClickMarketingDisagree -> updateMarketingInfo(false)
        }
    }

    /**
     * If the number is valid, the use case runs first and ToHome is emitted only after it returns.
     * If the use case throws, no navigation effect is sent.
     */
    suspend fun updateMarketingInfo(isMarketingAgree: Boolean) {
        val state = state.value
        if (state.isPhoneValid()) {
            updateMarketingInfoUseCase(
                SignUpParam(
                    !isMarketingAgree,
                    state.editedPhoneCountryCode,
                    state.editedPhoneCountryCodeNumber,
                    state.editedPhone
                )
            )
            // This effect is the only one ActionFilterCollector lets through to onNavigate.
            emitEffect(
                PhoneEffect.Navigation.ToHome(
                    !isMarketingAgree
                )
            )
        } else
            reduceState(ShowErrorText)
    }
}
