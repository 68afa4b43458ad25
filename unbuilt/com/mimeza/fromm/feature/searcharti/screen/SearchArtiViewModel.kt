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
) : BaseViewModel<SearchArtiState>(initialState = SearchArtiState(
    artis = emptyList(), showLoading = true)) {

    /**
     * Replaces the list and hides the spinner in one update, only after the use case returns.
     */
    private suspend fun loadSearchArtis() {
        val artis = useCase().artis

        this.state.update { old -> old.copy(artis = artis, showLoading = false) }
    }

    override fun handleIntent(intent: MviAction) {
        // Every intent must be a SearchArtiAction. Any other type throws ClassCastException.
        action(intent as SearchArtiAction)
    }

    override suspend fun handleException(e: Throwable) {
        // Only an authorization failure emits a close effect. Other errors end here with no
        // effect.
        when(e) {
            is AppException.AuthorizationFailed -> {
                emitEffect(CloseEffectKind)
            }
            else -> {
                // 기타 에러
            }
        }
    }


    fun action(action: SearchArtiAction) {
        launchInViewModelScope {
            // Only Init loads data. Every other action does nothing here.
            when (action) {
                is SearchArtiAction.Init -> loadSearchArtis()
                else -> Unit
            }
        }
    }

}
