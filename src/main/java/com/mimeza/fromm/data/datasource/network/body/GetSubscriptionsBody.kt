/*
 * Response body holding a list of subscription tickets under the "subscriptions" key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.TicketDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSubscriptionsBody(
    val subscriptions: List<TicketDataModel>
)
