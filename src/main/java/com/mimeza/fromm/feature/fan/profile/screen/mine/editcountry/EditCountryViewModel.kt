/*
 * Holds edit-country state, starting from EditCountryState.INITIAL. Each action runs in its own
 * viewModelScope coroutine, and handleException turns any throwable, whatever its type, into one
 * CountryShowUnknownError effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.launch

class EditCountryViewModel :
    BaseViewModel<EditCountryState, CountryEditEvent, MviMarker>(EditCountryState.INITIAL) {

    override fun handleIntent(intent: MviAction) {
        // An intent that is not a CountryEditEvent fails here with ClassCastException.
        handleAction(intent as CountryEditEvent)
    }

    override suspend fun handleException(throwable: Throwable) {
        emitEffect(CountryShowUnknownError.INSTANCE)
    }

    fun handleAction(action: CountryEditEvent) {
        viewModelScope.launch(exceptionHandler, block = EditCountryActionBlock(action, this))
    }
}
