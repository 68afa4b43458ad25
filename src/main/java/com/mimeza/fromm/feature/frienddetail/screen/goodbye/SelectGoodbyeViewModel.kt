/*
 * Drives the goodbye selection screen. action runs each GoodbyeEffect inside
 * launchInViewModelScope and either reduces SelectGoodbyeState or emits an effect. SubmitAction
 * loads the scene and fills the lists and slots. OnClickSelect moves one friend between the two
 * lists. ConfirmAction saves the selected ids while showing loading. handleException clears
 * loading and emits NavigateToHome.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.fan.usecases.arti.ArtiCancelled
import com.mimeza.fromm.domain.fan.usecases.arti.ArtiFinished
import com.mimeza.fromm.domain.fan.usecases.arti.ArtiSlotsSuccess
import com.mimeza.fromm.domain.fan.usecases.arti.LoadSelectGoodbyeSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.StarIdsParam
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateGoodbyeFriendsUseCase
import friends.Arti
import kotlinx.coroutines.flow.update

class SelectGoodbyeViewModel(
    private val goodbyeUseCase: UpdateGoodbyeFriendsUseCase,
    private val loadFriendsUseCase: LoadSelectGoodbyeSceneUseCase
) : BaseViewModel<SelectGoodbyeState, GoodbyeEffect, MviMarker>(
    initialState = SelectGoodbyeState()
) {
    override suspend fun handleException(throwable: Throwable) {
        // Loading is hidden first, so a failure after GoodbyeShowLoading in ConfirmAction does not
        // leave the indicator on.
        reduceState(GoodbyeHideLoading.INSTANCE)
        emitEffect(NavigateToHome)
    }

    override fun action(action: GoodbyeEffect) {
        launchInViewModelScope {
            when (action) {
                is OnClickSelect -> {
                    // Selecting moves the friend from unselected to selected; deselecting moves
                    // it back.
                    reduceState {
                        // The + operator appends at the end, and - removes the first equal
                        // element. For example, with selected [A] and unselected [B, C], selecting
                        // C gives selected [A, C] and unselected [B].
                        if (action.isSelected) {
                            it.copy(selectedGoodbyeFriends = it.selectedGoodbyeFriends + action.arti, unSelectedFriends = it.unSelectedFriends - action.arti)
                        } else {
                            it.copy(selectedGoodbyeFriends = it.selectedGoodbyeFriends - action.arti, unSelectedFriends = it.unSelectedFriends + action.arti)
                        }
                    }
                }
                // This is the same effect ConfirmAction ends with, so both paths leave the screen
                // the same way.
                BackAction -> emitEffect(GoodbyeGoToBack.INSTANCE)
                ConfirmAction -> {
                    // The snapshot is taken before loading is shown, and the ids are sent in
                    // selection order.
                    val selectedArti = state.value
                    reduceState(GoodbyeShowLoading.INSTANCE)
                    goodbyeUseCase(StarIdsParam(selectedArti.selectedGoodbyeFriends.map { it.id }))
                    reduceState(GoodbyeHideLoading.INSTANCE)
                    emitEffect(GoodbyeGoToBack.INSTANCE)
                }

                // Any other result type is ignored, so the state stays unchanged.
                SubmitAction -> when (val result = loadFriendsUseCase()) {
                    ArtiFinished -> emitEffect(NavigateToNext)
                    ArtiCancelled -> emitEffect(NavigateBack)
                    is ArtiSlotsSuccess -> {
                        val currentState = state.value
                        // This overwrites both lists and both slots from the result and keeps
                        // isLoading from the snapshot.
                        state.update {
                            currentState.copy(
                                goodbyeSlot = result.goodbyeSlot,
                                nextTicketSlot = result.nextTicketSlot,
                                selectedGoodbyeFriends = result.selectedGoodbyeFriends as List<Arti>,
                                unSelectedFriends = result.normalFriends as List<Arti>
                            )
                        }
                    }
                    else -> Unit
                }
                else -> Unit
            }
        }
    }
}
