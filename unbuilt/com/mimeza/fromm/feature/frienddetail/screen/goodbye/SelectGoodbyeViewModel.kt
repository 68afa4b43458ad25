package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.arti.ArtiCancelled
import com.mimeza.fromm.domain.fan.usecases.arti.ArtiFinished
import com.mimeza.fromm.domain.fan.usecases.arti.ArtiSlotsSuccess
import com.mimeza.fromm.domain.fan.usecases.arti.LoadSelectGoodbyeSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.StarIdsParam
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateGoodbyeFriendsUseCase
import com.mimeza.fromm.feature.fan.home.screen.home.HomeStateReducer
import kotlinx.coroutines.flow.update

class SelectGoodbyeViewModel(
    private val goodbyeUseCase: UpdateGoodbyeFriendsUseCase,
    private val loadFriendsUseCase: LoadSelectGoodbyeSceneUseCase
) : BaseViewModel<SelectGoodbyeState, GoodbyeEffect, GoodbyeIntent>(
    initialState = SelectGoodbyeState()
) {
    /**
     * Any failure hides the loading indicator and leaves for home, so the spinner is not left on
     * screen.
     */
    override suspend fun onHandleException(e: Throwable) {
        reduceState(GoodbyeHideLoading)
        emitEffect(NavigateToHome)
    }

    override fun action(action: GoodbyeEffect) {
        launchInViewModelScope {
            when (action) {
                is OnClickSelect -> {
                    // The cast below throws if transform returns any state other than
                    // SelectGoodbyeState.
                    val reducer = HomeStateReducer(action.arti, 1, action.isSelected)
                    // The reducer is applied to the state read before the update starts.
                    val currentState = state.value
                    state.update {
                        reducer.transform(currentState) as SelectGoodbyeState
                    }
                }

                BackAction -> emitEffect(GoodbyeGoToBack)
                ConfirmAction -> {
                    // The state is read before loading is shown, so the ids sent are the ones
                    // selected at confirm time.
                    val selectedArti = state.value
                    reduceState(GoodbyeShowLoading)
                    // Ids are sent in list order. An empty selection is still sent.
                    goodbyeUseCase(StarIdsParam(selectedArti.selectedGoodbyeFriends.map { it.id }))
                    // Reached only if the use case returns. If it throws, back navigation is
                    // skipped.
                    reduceState(GoodbyeHideLoading)
                    emitEffect(GoodbyeGoToBack)
                }

                // Finished goes forward, cancelled goes back, and a success fills the screen.
                SubmitAction -> when (val result = loadFriendsUseCase()) {
                    ArtiFinished -> emitEffect(NavigateToNext)
                    ArtiCancelled -> emitEffect(NavigateBack)
                    is ArtiSlotsSuccess -> {
                        val currentState = state.value
                        // Slots and both lists are replaced in one update. isLoading is kept from
                        // currentState.
                        state.update {
                            currentState.copy(
                                goodbyeSlot = result.goodbyeSlot,
                                nextTicketSlot = result.nextTicketSlot,
                                selectedGoodbyeFriends = result.selectedGoodbyeFriends,
                                unSelectedFriends = result.normalFriends
                            )
                        }
                    }
                }
            }
        }
    }
}
