/*
 * View model for the favorite-artist screen, holding FavoriteState. Each action is launched in its
 * own coroutine on the base dispatcher. Loading fills the artist list and the selected ids, then
 * clears the loading flag. Failures are turned into one-off effects for the screen.
 */
package com.mimeza.fromm.feature.favorite.screen

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.arti.LoadFavoriteArtiSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateFavoriteArtiUseCase
import favorite.FavoriteStateHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FavoriteViewModel(
    private val loadUseCase: LoadFavoriteArtiSceneUseCase,
    internal val updateUseCase: UpdateFavoriteArtiUseCase,
    internal val favoriteStateHolder: FavoriteStateHolder
) : BaseViewModel<FavoriteState, FavoriteAction, FavoriteEffect>(
    initialState = FavoriteState(
        allArtis = emptyList(),
        selectedIds = emptyList(),
        isEdited = false,
        showLoading = true
    )
) {
    /**
     * 전달된 액션을 [action]으로 넘깁니다.
     */
    override fun handleIntent(intent: MviAction) {
        // Any MviAction that is not a FavoriteAction throws ClassCastException here.
        action(intent as FavoriteAction)
    }

    /**
     * 예외 종류에 따라 알맞은 이펙트를 발행합니다.
     */
    override suspend fun handleException(e: Throwable) {
        // Only an authorization failure emits FavoriteNavigationBack. Every other throwable,
        // including other AppException cases, emits UnknownError.
        if (e is AppException.AuthorizationFailed) {
            emitEffect(FavoriteNavigationBack)
        } else {
            emitEffect(UnknownError)
        }
    }

    /**
     * 아티스트 목록을 비동기로 로드합니다.
     */
    internal suspend fun loadFavoriteArtiScene() {
        // If the use case throws, the exception propagates before any state change, so showLoading
        // stays true.
        val result = loadUseCase()
        val resultSummaries = result.stars
        val resultFavorites = result.favoriteIds

        // The new state is built from the state read before the update.
        val currentState = state.value
        // isEdited is carried over unchanged. Only the list, the selection and the loading flag
        // are replaced.
        state.update {
            currentState.copy(
                allArtis = resultSummaries,
                selectedIds = resultFavorites,
                showLoading = false
            )
        }
    }

    override fun action(action: FavoriteAction) {
        // Every call starts a separate coroutine, so several actions can run at once, and this
        // method does not fix the order in which they finish.
        viewModelScope.launch(dispatcher) {
            handleAction(action)
        }
    }
}
