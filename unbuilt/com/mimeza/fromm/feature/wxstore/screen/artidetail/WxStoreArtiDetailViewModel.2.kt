package com.mimeza.fromm.feature.wxstore.screen.artidetail

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.subscription.GetSubscriptionUseCase

/**
 * Starts as loading, with an empty name, an empty icon URL and no products, until state is
 * updated.
 */
class WxStoreArtiDetailViewModel(
    private val getArtiDetailUseCase: GetSubscriptionUseCase,
    private val getArtiProductsUseCase: GetSubscriptionUseCase,
) : BaseViewModel<ArtiDetailEvent, ArtiDetailState>(
    initialState = ArtiDetailState(
        artiName = "",
        iconUrl = "",
        products = emptyList(),
        isLoading = true
    )
) {

    private suspend fun loadData(artiId: String) {
        val artiDetail = getArtiDetailUseCase.repository.getArtispaceDetail(artiId)
        val artiProducts = getArtiProductsUseCase.repository.getMerchProducts(artiId)

        updateState { state ->
            state.copy(
                artiName = artiDetail.name,
                iconUrl = artiDetail.iconUrl,
                isLoading = false,
                products = artiProducts
            )
        }
    }

    /**
     * Only authorization failures reach the UI, as an effect; every other throwable is dropped
     * here with no state change.
     */
    override suspend fun handleException(e: Throwable) {
        when(e) {
            is AppException.AuthorizationFailed -> { sendEffect(AuthorizationFailedEffect) }
            else -> {}
        }
    }

    override fun action(action: ArtiDetailEvent) {
        launchInViewModelScope {
            when(action) {
                else -> {}
            }
        }
    }
}
