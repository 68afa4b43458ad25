/*
 * Holds the best-friend info screen state and runs each InfoEvent in its own coroutine via
 * runAction. handleException maps failures to the ShowCommonError and UnknownError effects that
 * showInfoDialog turns into dialogs.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import androidx.lifecycle.viewModelScope
import app.messages.ErrorMessages
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.arti.ActivateAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.CheckAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadBestFriendUseCase
import kotlinx.coroutines.launch

class BestFriendInfoViewModel(
    internal val friendUseCase: LoadBestFriendUseCase,
    internal val infoUseCase: ActivateAutoRenewalUseCase,
    internal val renewalUseCase: CheckAutoRenewalUseCase
) : BaseViewModel<BestFriendInfoState, InfoEvent, MviMarker>(
    initialState = BestFriendInfoState.DEFAULT
) {

    override fun handleIntent(intent: MviAction) {
        // Only InfoEvent intents are accepted; any other MviAction fails this cast.
        handleAction(intent as InfoEvent)
    }

    override suspend fun handleException(throwable: Throwable) {
        // Loading is cleared for every throwable before any error effect is emitted.
        reduceState(HideLoading.INSTANCE)
        when (throwable) {
            is AppException -> {
                // A null message counts as unknown. For example, an AppException with no message
                // gives UnknownError, while one with the message "Timeout" gives
                // ShowCommonError("Timeout").
                val message = throwable.message ?: ErrorMessages.UNKNOWN_ERROR
                if (message == ErrorMessages.UNKNOWN_ERROR) {
                    emitEffect(UnknownError)
                } else {
                    emitEffect(ShowCommonError(message))
                }
            }

            else -> {
                // The message of a non-AppException failure is never shown; it always gets the
                // generic dialog.
                emitEffect(UnknownError)
            }
        }
    }

    fun handleAction(action: InfoEvent) {
        viewModelScope.launch(dispatcher) {
            runAction(action)
        }
    }
}
