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
) : BaseViewModel<ArtiDetailState2, ArtiDetailEvent, ArtiDetailState>(
    initialState = ArtiDetailState2(
        artiName = "",
        iconUrl = "",
        products = emptyList(),
        isLoading = true
    )
) {

    private suspend fun loadData(artiId: String) {
        val artiDetail = getArtiDetailUseCase.subscriptionRepository.getArtispaceDetail(artiId)
        val artiProducts = getArtiProductsUseCase.subscriptionRepository.getMerchProducts(artiId)

        reduceState { state ->
            ArtiDetailState2(
                artiName = artiDetail.name,
                iconUrl = artiDetail.iconUrl,
                products = artiProducts,
                isLoading = false
            )
        }
    }

    /** A failed authorization and any other failure (an arti with no artispace) each reach the UI as an effect. */
    override suspend fun handleException(throwable: Throwable) {
        when (throwable) {
            is AppException.AuthorizationFailed -> emitEffect(AuthorizationFailedEffect)
            else -> emitEffect(LoadFailedEffect)
        }
    }

    override fun action(action: ArtiDetailEvent) {
        // Each event gets its own coroutine, which is cancelled when the view model is cleared.
        launchInViewModelScope {
            when (action) {
                is LaunchedAction -> loadData(action.spaceId)
                BackAction -> emitEffect(BackEffect)
                is ClickProductAction -> {
                    val product = action.product
                    // A null or empty spaceId makes the click do nothing.
                    val spaceId = product.refId
                    // Only discounted products with a space open the goods detail
                    if (product.productType == "DISCOUNT" && !spaceId.isNullOrEmpty()) {
                        emitEffect(GoodsDetailAction(spaceId))
                    }
                }
            }
        }
    }
}
