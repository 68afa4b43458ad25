/*
 * Turns each terms-screen click action into a matching one-shot effect emitted on viewModelScope;
 * this class updates no state, and handleException discards any error.
 */
package com.mimeza.fromm.feature.fan.settings.screen.terms

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import kotlinx.coroutines.launch

class ServiceTermsViewModel : BaseViewModel<TermsState, TermsAction, TermsEvent>(initialState = TermsState()) {

    override suspend fun handleException(e: Throwable) = Unit

    override fun handleIntent(action: MviAction) {
        // A non-TermsAction argument throws ClassCastException here, before any coroutine starts.
        action as TermsAction
        viewModelScope.launch(dispatcher) {
            when (action) {
                OnClickMarketingTerms -> emitEffect(MarketingTerms)
                OnClickPaidTerms -> emitEffect(PaidTerms)
                OnClickPrivacyPolicy -> emitEffect(PrivacyPolicyTerms)
                OnClickTermsOfUse -> emitEffect(TermsOfServiceTerms)
                OnClickClose -> emitEffect(CloseTerms)
            }
        }
    }

}
