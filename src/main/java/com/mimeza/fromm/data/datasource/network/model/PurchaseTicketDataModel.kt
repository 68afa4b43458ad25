/*
 * Holds one ticket record of a purchase as read from JSON. Only nextTicket may be null, and every
 * other property is required.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PurchaseTicketDataModel(
    val id: String,
    val purchaseId: String,
    val originalPurchaseId: String,
    val currentTicket: TicketDataModel,
    val nextTicket: TicketDataModel?,
    val startAt: Date,
    val endAt: Date,
    val leftDay: Long,
    val autoRenewal: Boolean
)
