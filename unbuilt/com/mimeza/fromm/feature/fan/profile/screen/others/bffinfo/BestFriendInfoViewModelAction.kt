package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import com.mimeza.fromm.core.model.exceptions.ArtiException
import com.mimeza.fromm.domain.fan.usecases.arti.ActivateAutoRenewalParam
import com.mimeza.fromm.domain.fan.usecases.arti.ArtiIdParam
import com.mimeza.fromm.domain.fan.usecases.arti.CheckAutoRenewalParam
import kotlinx.coroutines.flow.update

/**
 * Routes each InfoEvent to a state reduction or a one-shot effect. Exceptions other than
 * NotBestFriend reach the caller.
 */
internal suspend fun BestFriendInfoViewModel.runAction(action: InfoEvent) {
    when (action) {
        is OnLaunch -> {
            emitEffect(ToBack(false))
        }
        is OnLaunched -> {
            try {
                val fan = friendUseCase(ArtiIdParam(action.id))
                // The new state is built from the state read before the update.
                val state = _uiState.value
                _uiState.update {
                    state.copy(
                        friend = fan.friend
                    )
                }
            } catch (e: ArtiException.NotBestFriend) {
                // A non-best-friend result becomes a ResultListener effect and leaves the state
                // unchanged.
                emitEffect(ResultListener)
            }
        }
        is Back -> {
            // Back reports the current autoRenewalEnabled, while OnLaunch and Close always report
            // false.
            emitEffect(ToBack(_uiState.value.autoRenewalEnabled))
        }
        is ActivateRenewal -> {
            // The artiId comes from the snapshot taken here, so reductions made during the call do
            // not change it.
            _uiState.value.apply {
                reduceState(
                    ShowLoading
                )
                infoUseCase(ActivateAutoRenewalParam(friend.profile.artiId))
                reduceState(
                    HideLoading
                )
                // Loading is hidden before the renewal state is applied.
                reduceState(
                    InfoUiState.ActivateAutoRenewal
                )
            }
        }
        is Refresh -> {
            _uiState.value.apply {
                reduceState(
                    ShowLoading
                )
                renewalUseCase(CheckAutoRenewalParam(friend.profile.artiId)).apply {
                    reduceState(
                        HideLoading
                    )
                    emitEffect(
                        if (autoRenewalAvailable && frommPayAvailable) {
                            ShowRenewalPrompt
                        } else {
                            ShowRenewalUnavailable
                        }
                    )
                }
            }
        }
        is Close -> {
            emitEffect(ToBack(false))
        }
        is EditBirthdayAction -> {
            // The URL passed to ToStore is the friend's profile url.
            emitEffect(ToStore(_uiState.value.friend.profile.url))
        }
    }
}
