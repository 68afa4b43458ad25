/*
 * Wraps the manager profile under a single required "profile" JSON member, with a Moshi-generated
 * adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ManagerProfileDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagerProfileBody(
    val profile: ManagerProfileDataModel,
)
