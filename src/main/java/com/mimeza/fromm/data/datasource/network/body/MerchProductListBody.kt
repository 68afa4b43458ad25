/*
 * Holds one page of product items with its paging numbers; every property has a default, so a
 * decoder can fill in only the keys that are present.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchProductListBody(
    val items: List<MerchProductItemBody> = emptyList(),
    val page:  Int = 1,
    val pageSize: Int = 20,
    val total:  Int = 0,
){
    /**
     * One product row; only subTitle, refType and refId may be null.
     */
    @JsonClass(generateAdapter = true)
    data class MerchProductItemBody(
        val productId: String = "",
        val title: String = "",
        val subTitle: String? = null,
        val originalPrice: Double = 0.0,
        val basePrice: Double = 0.0,
        val imageUrl: String = "",
        val productType: String = "",
        val refType: String? = null,
        val refId: String? = null,
        val isSoldOut: Boolean = false,
    )
}
