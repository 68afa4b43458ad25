/*
 * Models the JSON response that holds a list of ticket records for Moshi. Every field has a
 * default, so a missing key falls back to an empty list or string, zero, false or null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketListBody(
    @Json(name = "TicketInfos") val ticketInfos: List<TicketInfoBody> = emptyList()
) {
    /**
     * Only the three time fields are nullable strings. Every other field has a fixed non-null
     * default.
     */
    @JsonClass(generateAdapter = true)
    data class TicketInfoBody(
        val id: Long = 0L,
        val name: String = "",
        val picUrl: String = "",
        val startTime: String? = null,
        val expireTime: String? = null,
        val autoRenew: Boolean = false,
        val payMethod: String = "",
        val artistName: String = "",
        val duration: Int = 0,
        val status: String = "",
        val renewTime: String? = null,
        val goodsId: Long = 0L,
        val optionId: Long = 0L,
        val dDay: Int = 0,
        val starId: String = "",
    )
}
