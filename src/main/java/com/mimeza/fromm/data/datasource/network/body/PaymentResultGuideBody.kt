/*
 * Body with a needGuide flag and four optional strings; every property has a default, so any key
 * may be absent.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResultGuideBody(
    val needGuide: Boolean = false,
    val goodsId: String? = null,
    val optionId: String? = null,
    val description: String? = null,
    val contractPlanId: String? = null
)
