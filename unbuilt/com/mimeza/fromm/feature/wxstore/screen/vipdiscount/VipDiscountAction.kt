package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

internal suspend fun WxStoreVipDiscountViewModel.handleVipDiscountAction(action: VipDiscountIntent) = when (action) {
    is OnLaunched -> {
        loadPlan(action.passId, action.starId, action.passName, action.artistName)
    }

    OnLaunch -> emitEffect(ToBack)
    BatchTranslateParam -> reduceState(OnToggleAgreement)
    CallbackHolder -> {
        emitEffect(OpenAgreement())
    }

    OnWebAgreed -> {
        reduceState(OnAgree)
    }

    EditBirthdayAction -> {
        val currentState = state.value
        // Agreement is checked before the plan ids, so an unagreed user sees only the terms error.
        if (!currentState.isAgreed) {
            emitEffect(CommonError("Please agree to the terms first"))
        } else {
            val goodsId = currentState.goodsId
            val optionId = currentState.optionId
            // Null and blank ids are both rejected, since payment needs both a goods id and an
            // option id.
            if (goodsId == null || goodsId.isBlank() || optionId == null || optionId.isBlank()) {
                emitEffect(CommonError("This plan is not available for purchase"))
            } else {
                // 格式化价格：如果是整数则显示整数，否则显示两位小数
                val priceText = currentState.price?.toDouble()?.let { price ->
                    if (price == price.toLong().toDouble()) {
                        // For example, 12000.0 becomes "12000", while 12.5 goes to the branch
                        // below and becomes "12.50".
                        price.toLong().toString()
                    } else {
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        String.format("%.2f", price)
                    }
                } ?: ""
                val originalPriceText = currentState.originalPrice?.toDouble()?.let { originalPrice ->
                    if (originalPrice == originalPrice.toLong().toDouble()) {
                        originalPrice.toLong().toString()
                    } else {
                        String.format("%.2f", originalPrice)
                    }
                } ?: ""
                emitEffect(
                    ShowPaymentSelection(
                        goodsId = goodsId,
                        optionId = optionId,
                        artistName = currentState.artistName,
                        passName = currentState.passName,
                        price = priceText,
                        originalPrice = originalPriceText,
                        appPayChannel = currentState.appPayChannel,
                    )
                )
            }
        }
    }
}
