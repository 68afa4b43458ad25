/*
 * Holds one ticket model under the JSON key usingTicket, read and written by a Moshi-generated
 * adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationBody(
    val usingTicket: PurchaseTicketDataModel
)
