/*
 * Carries one required flag, isPromotionUser, for Moshi JSON conversion.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChinaPromotionTargetBody(
    val isPromotionUser: Boolean
)
