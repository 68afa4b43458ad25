/*
 * Response body holding one required list of channels, read and written through
 * FrommChannelListBodyJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.FrommChannelDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrommChannelListBody(
    val channels: List<FrommChannelDataModel>
)
