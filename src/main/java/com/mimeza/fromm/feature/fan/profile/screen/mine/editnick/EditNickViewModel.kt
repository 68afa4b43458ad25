/*
 * Sends screen events through the base class action pipeline and turns any failure into a hidden
 * spinner plus an unknown-error effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.fan.usecases.arti.CheckSettingForbiddenWordsUseCase
import kotlinx.coroutines.launch

class EditNickViewModel(
    val useCase: CheckSettingForbiddenWordsUseCase,
) : BaseViewModel<EditNickState, NicknameEditEvent, MviMarker>(EditNickState.INITIAL) {
    override fun handleIntent(intent: MviAction) {
        // Any intent that is not a NicknameEditEvent throws ClassCastException here.
        val action = intent as NicknameEditEvent
        this.action(action)
    }

    override suspend fun handleException(throwable: Throwable) {
        // The spinner is cleared before the error effect is emitted.
        reduceState { it.copy(showLoadingSpinner = false) }
        emitEffect(NicknameShowUnknownError.INSTANCE)
    }

    override fun action(action: NicknameEditEvent) {
        // Each action runs in its own viewModelScope coroutine, so several can run at once. All
        // are cancelled when the view model is cleared.
        viewModelScope.launch(dispatcher) {
            launchAction(action)
        }
    }
}
