/*
 * Launch intent whose fields are passed unchanged to loadPlan; both ids are nullable.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

internal data class OnLaunched(
    val passId: String?,
    val starId: String?,
    val passName: String,
    val artistName: String
) : VipDiscountIntent()
