/*
 * Keeps the artist screen state, which starts empty and loading, and runs each incoming event in
 * its own coroutine. Events go through dispatchAction to handleAction. loadArtis replaces the list
 * and clears loading in one step.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.subscription.LoadMerchArtisUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WxStoreArtistViewModel(
    private val loadArtistsUseCase: LoadMerchArtisUseCase,
) : BaseViewModel<WxStoreArtistState, ArtistEvent, ArtistState>(
    initialState = WxStoreArtistState(
        artis = emptyList(),
        isLoading = true,
    ),
) {
    override fun handleIntent(intent: MviAction) {
        // Any MviAction that is not an ArtistEvent fails this cast with a ClassCastException.
        dispatchAction(intent as ArtistEvent)
    }

    /**
     * Only AuthorizationFailed produces an effect, the session-expired alert. Other failures
     * end loading.
     */
    override suspend fun handleException(e: Throwable) {
        when (e) {
            is AppException.AuthorizationFailed -> {
                emitEffect(Restart)
            }

            else -> {
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    internal suspend fun loadArtis() {
        // If this throws, state is left untouched here; handleException ends loading.
        val artis = loadArtistsUseCase().artis
        // update applies the copy to the latest state value, so fields changed by other coroutines
        // are kept.
        state.update {
            it.copy(
                artis = artis,
                isLoading = false,
            )
        }
    }

    fun dispatchAction(action: ArtistEvent) {
        // Each action gets a separate coroutine, so actions can overlap and all stop when
        // viewModelScope is cancelled.
        viewModelScope.launch(exceptionHandler) {
            handleAction(action)
        }
    }
}
