/*
 * Handles each InfoEvent of the best-friend info screen using the view model's state flow, use
 * cases and effect emitter. OnLaunched loads the friend into state, or leaves if the user is no
 * longer a best friend. ActivateRenewal and Refresh wrap a use-case call between ShowLoading and
 * HideLoading reductions. The other events only emit navigation effects, and every branch except
 * OnLaunched takes the friend from current state.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import com.mimeza.fromm.core.model.exceptions.ArtiException
import com.mimeza.fromm.domain.fan.usecases.arti.ActivateAutoRenewalParam
import com.mimeza.fromm.domain.fan.usecases.arti.ArtiIdParam
import com.mimeza.fromm.domain.fan.usecases.arti.CheckAutoRenewalParam
import kotlinx.coroutines.flow.update

internal suspend fun BestFriendInfoViewModel.runAction(action: InfoEvent) {
    when (action) {
        is OnLaunched -> {
            try {
                val fan = friendUseCase(ArtiIdParam(action.id))
                // The new state is built from the state read before the update.
                val state = state.value
                this.state.update {
                    state.copy(
                        friend = fan.friend
                    )
                }
            } catch (e: ArtiException.NotBestFriend) {
                // No longer a best friend: the screen closes with no change, the state unchanged.
                emitEffect(ToBack(false))
            }
        }
        Back -> {
            // Back reports autoRenewalUpdated, while Close always reports false.
            emitEffect(ToBack(state.value.autoRenewalUpdated))
        }
        ActivateRenewal -> {
            // apply on the state snapshot makes friend resolve to the state as read when the event
            // arrived.
            state.value.apply {
                reduceState(ShowLoading.INSTANCE)
                infoUseCase(ActivateAutoRenewalParam(friend.arti.id))
                reduceState(HideLoading.INSTANCE)
                reduceState(ActivateAutoRenewal.INSTANCE)
            }
        }
        Refresh -> {
            state.value.apply {
                reduceState(ShowLoading.INSTANCE)
                // Inside this apply, the two flags come from the check result, not from the state.
                renewalUseCase(CheckAutoRenewalParam(friend.arti.id)).apply {
                    reduceState(HideLoading.INSTANCE)
                    // Confirm needs both flags true; for example, available renewal without pay
                    // gives RenewalFailed.
                    emitEffect(
                        if (autoRenewalAvailable && frommPayAvailable) RenewalConfirm else RenewalFailed
                    )
                }
            }
        }
        Close -> {
            emitEffect(ToBack(false))
        }
        ToStoreClick -> {
            emitEffect(ToStore(state.value.friend.arti.storeUrl))
        }
    }
}
