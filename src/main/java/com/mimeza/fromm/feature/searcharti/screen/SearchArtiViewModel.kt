/*
 * Holds the artist search state, which starts with an empty list and the spinner on.
 * loadSearchArtis fills the list from the use case and clears the spinner. handleException
 * finishes the screen on an authorization failure and otherwise only clears the spinner. Each
 * intent runs through launchAction in a coroutine started in the view model's scope.
 */
package com.mimeza.fromm.feature.searcharti.screen

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.arti.LoadSearchArtiSceneUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update

@HiltViewModel
class SearchArtiViewModel @Inject constructor(
    val useCase: LoadSearchArtiSceneUseCase
) : BaseViewModel<SearchArtiState, SearchArtiScreenIntent, SearchArtiEffect>(initialState = SearchArtiState(
    artis = emptyList(), showLoading = true)) {

    /**
     * If the use case throws, the update below is skipped and the state stays as it was.
     */
    internal suspend fun loadSearchArtis() {
        val artis = useCase().artis

        this.state.update { old -> old.copy(artis = artis, showLoading = false) }
    }

    override fun handleIntent(intent: MviAction) {
        // Every intent must be a SearchArtiScreenIntent. Any other type throws ClassCastException.
        action(intent as SearchArtiScreenIntent)
    }

    override suspend fun handleException(e: Throwable) {
        when(e) {
            is AppException.AuthorizationFailed -> {
                emitEffect(SearchArtiEffect.FinishEffect)
            }
            else -> {
                // 기타 에러
                this.state.update { old -> old.copy(showLoading = false) }
            }
        }
    }


    override fun action(action: SearchArtiScreenIntent) {
        launchInViewModelScope {
            launchAction(action)
        }
    }

}
