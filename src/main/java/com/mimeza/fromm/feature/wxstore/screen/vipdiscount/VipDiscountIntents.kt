package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

/** The back button: leaves the page. */
internal object OnDismiss : VipDiscountIntent()

/** The agreement row: flips the agreement. */
internal object OnToggleAgreement : VipDiscountIntent()

/** The agreement page reported the user agreed. */
internal object OnWebAgreed : VipDiscountIntent()

/** The purchase button: asks for a pay channel once the terms are agreed. */
internal object OnPurchase : VipDiscountIntent()

/** A tap on the agreement's title in the agreement text: opens the agreement. */
internal object OpenUserServiceAgreement : VipDiscountIntent()
