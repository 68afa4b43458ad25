/*
 * Forwards a web-side agreement to the view model as OnWebAgreed; false does nothing.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

internal suspend fun agreedEffect(
    agreedFromWeb: Boolean,
    viewModel: WxStoreVipDiscountViewModel
) {
    if (agreedFromWeb) {
        viewModel.action(OnWebAgreed)
    }
}
