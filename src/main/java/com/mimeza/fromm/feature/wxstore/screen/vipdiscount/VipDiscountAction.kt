/*
 * Maps each screen intent onto the view model: launch loads the plan, agreement intents set
 * isAgreed in state, dismiss and the agreement link emit effects, and purchase checks state before
 * emitting a payment-selection effect; other intents do nothing.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

internal suspend fun WxStoreVipDiscountViewModel.handleVipDiscountAction(action: VipDiscountIntent) = when (action) {
    is OnLaunched -> {
        loadPlan(action.passId, action.starId, action.passName, action.artistName)
    }

    OnDismiss -> emitEffect(ToBack.INSTANCE)
    // Flips relative to the current state, so two toggles restore the original value, while web
    // agreement only ever sets true.
    OnToggleAgreement -> reduceState { it.copy(isAgreed = !it.isAgreed) }
    OpenUserServiceAgreement -> {
        emitEffect(OpenAgreement())
    }

    OnWebAgreed -> {
        reduceState { it.copy(isAgreed = true) }
    }

    OnPurchase -> {
        val currentState = state.value
        // Agreement is checked first, so a user who has not agreed gets the terms error even when
        // the plan is unavailable.
        if (!currentState.isAgreed) {
            emitEffect(CommonError("Please agree to the terms first"))
        } else {
            val goodsId = currentState.goodsId
            val optionId = currentState.optionId
            // Null and blank ids are rejected alike, so an optionId of spaces blocks purchase.
            if (goodsId == null || goodsId.isBlank() || optionId == null || optionId.isBlank()) {
                emitEffect(CommonError("This plan is not available for purchase"))
            } else {
                // 格式化价格：如果是整数则显示整数，否则显示两位小数
                val priceText = currentState.price?.toDouble()?.let { price ->
                    if (price == price.toLong().toDouble()) {
                        // For example 12.0 gives "12" and 12.5 gives "12.50"; a null price gives
                        // empty text.
                        price.toLong().toString()
                    } else {
                        String.format("%.2f", price)
                    }
                } ?: ""
                emitEffect(
                    ShowPaymentSelection(
                        goodsId = goodsId,
                        optionId = optionId,
                        artistName = currentState.artistName,
                        planName = currentState.passName,
                        priceText = priceText,
                        // The plan carries no benefit text.
                        benefits = "",
                        appPayChannel = currentState.appPayChannel,
                    )
                )
            }
        }
    }
    else -> Unit
}
