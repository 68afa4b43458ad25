/*
 * Plan data model in which every field is optional; absent values default to null, except
 * isActive, which defaults to true.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EffectivePlanBody(
    val payChannel: String? = null,
    val appPayChannel: List<String>? = null,
    val price: Double? = null,
    val originalPrice: Double? = null,
    val renewalPrice: Double? = null,
    val goodsId: String? = null,
    val optionId: String? = null,
    val isActive: Boolean = true,
)
