/*
 * Request body pairing a friend model with a shared URL; Moshi generates its adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddNormalFriendBody(
        val friend: NormalFriendDataModel,
        val sharedUrl: String
)
