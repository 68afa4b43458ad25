package com.mimeza.fromm.feature.wxstore.screen.artidetail

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.launch

class WxStoreArtiDetailViewModel : BaseViewModel<WxStoreArtiDetailScreenEffect, ArtiDetailState2>() {

    fun action(event: ArtiDetailEvent) {
        // Each event gets its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            when (event) {
                is LaunchedAction -> loadData(event.spaceId)
                BackAction -> sendEffect(BackEffect)
                is ClickProductAction -> {
                    val product = event.product
                    // A null or empty spaceId makes the click do nothing.
                    val spaceId = product.spaceId
                    // Only discounted products with a space open the goods detail
                    if (product.type == "DISCOUNT" && !spaceId.isNullOrEmpty()) {
                        sendEffect(GoodsDetailAction(spaceId))
                    }
                }
            }
        }
    }
}
