package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeBestFriendUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadBestFriendUseCase
import friends.ArtiSummary
import kotlinx.coroutines.launch

class BestFriendGoodbyeViewModel(
    private val friendUseCase: LoadBestFriendUseCase,
    private val goodbyeUseCase: GoodbyeBestFriendUseCase
) : BaseViewModel<BestFriendGoodbyeState>(
    initialState = BestFriendGoodbyeState(
        friend = ArtiSummary,
        showLoading = false
    )
) {
    override fun handleIntent(action: MviAction) {
        // Any action that is not a GoodbyeEvent fails this cast and throws.
        action(action as GoodbyeEvent)
    }

    override suspend fun onHandleException(throwable: Throwable) {
        // Loading is hidden before the error is emitted, so the spinner does not stay up behind
        // the error.
        reduceState(HideLoading)
        emitEffect(ShowUnknownError)
    }

    fun action(action: GoodbyeEvent) {
        viewModelScope.launch(handler) {
        }
    }
}
