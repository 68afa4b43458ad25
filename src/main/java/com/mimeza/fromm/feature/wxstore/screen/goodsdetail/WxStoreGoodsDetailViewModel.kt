/*
 * Loads one artist's artispace detail through the subscription use case's repository and copies it
 * into WxStoreGoodsDetailState in a single update. Incoming intents are cast to GoodsDetailIntent
 * and run in a coroutine on viewModelScope with the base class's dispatcher, via
 * handleLaunchedAction. handleException turns errors into Restart, UnknownError or CommonError
 * effects.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.subscription.GetSubscriptionUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.messages.ErrorMessages

/**
 * ViewModel of the WxStore goods detail screen.
 */
internal class WxStoreGoodsDetailViewModel(
    private val subscriptionUseCase: GetSubscriptionUseCase,
) : BaseViewModel<WxStoreGoodsDetailState, GoodsDetailIntent, MviMarker>(
    WxStoreGoodsDetailState(
        artiName = "",
        iconUrl = "",
        headerImages = emptyList(),
        detailImages = emptyList(),
        price = null,
        originalPrice = null,
        passes = emptyList(),
        selectedPassIndex = -1,
        isLoading = true,
    ),
) {

    override suspend fun handleException(e: Throwable) {
        // AuthorizationFailed is tested before the general AppException branch, so it emits
        // Restart even if it also matches AppException.
        when (e) {
            is AppException.AuthorizationFailed -> emitEffect(Restart.INSTANCE)
            is AppException -> {
                // An AppException with a null message and one whose message equals unknownError
                // both emit UnknownError, not CommonError.
                val message = e.message ?: ErrorMessages.UNKNOWN_ERROR
                if (message == ErrorMessages.UNKNOWN_ERROR) {
                    emitEffect(UnknownError)
                } else {
                    // Any other message text is passed unchanged into CommonError.
                    emitEffect(CommonError(message))
                }
            }
            else -> emitEffect(UnknownError)
        }
    }

    /**
     * Makes a single getArtispaceDetail call, and a thrown error reaches the caller before state
     * changes, so the screen never holds a mix of old and new fields.
     */
    internal suspend fun loadData(artistId: String) {
        val artispaceDetail = subscriptionUseCase.subscriptionRepository.getArtispaceDetail(artistId)
        val artiName = artispaceDetail.name
        val iconUrl = artispaceDetail.iconUrl
        val headerImages = artispaceDetail.headerImages
        val detailImages = artispaceDetail.detailImages
        val price = artispaceDetail.price
        val originalPrice = artispaceDetail.originalPrice
        val passes = artispaceDetail.passes
        state.update {
            // copy takes positional arguments here, so they must stay in the constructor's order;
            // three passes gives selectedPassIndex 0, none gives -1, and isLoading becomes false.
            it.copy(
                artiName, iconUrl,
                headerImages, detailImages, price, originalPrice,
                passes, if (passes.isNotEmpty()) 0 else -1, false,
            )
        }
    }

    /**
     * The cast is unchecked, so any action that is not a GoodsDetailIntent throws
     * ClassCastException.
     */
    override fun handleIntent(intent: MviAction) { action(intent as GoodsDetailIntent) }

    override fun action(action: GoodsDetailIntent) {
        // Each action gets its own coroutine, which is cancelled when viewModelScope ends.
        viewModelScope.launch(dispatcher) { handleLaunchedAction(action) }
    }

}
