/*
 * Holds a manager's required id and username plus an optional push token.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagerProfileDataModel(
    val id: String,
    val username: String,
    val pushToken: String?,
)
