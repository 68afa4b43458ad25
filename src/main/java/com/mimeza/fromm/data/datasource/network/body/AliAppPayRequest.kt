package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * 알리 앱 결제 요청
 *
 * @param goodsId 상품 ID
 * @param optionId 옵션 ID
 */
@JsonClass(generateAdapter = true)
data class AliAppPayRequest(
    val goodsId: Long,
    val optionId: Long
)
