/*
 * Carries one required notice type string, mapped to JSON through Moshi.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatNoticeDataModel(
    val type: String
) {
}
