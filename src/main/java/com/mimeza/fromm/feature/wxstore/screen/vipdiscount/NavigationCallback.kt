/*
 * Passes the navigation target straight to the supplied onNavigate callback.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

internal fun navigationCallback(
    onNavigate: (VipDiscountNavigation) -> Unit,
    navigation: VipDiscountNavigation
) = onNavigate(navigation)
