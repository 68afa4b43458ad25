/*
 * JSON body for Moshi whose only field, usingTicket, is a nullable purchase ticket model.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsingTicketBody(
    val usingTicket: PurchaseTicketDataModel?
)
