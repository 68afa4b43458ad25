/*
 * Request body with goods and option IDs, serialized by WxAppPayRequestJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxAppPayRequest(
    val goodsId: Long,
    val optionId: Long,
)
