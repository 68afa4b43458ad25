/*
 * Request body that wraps a single fan profile under the JSON key "profile".
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.FanProfileDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBody(
    val profile: FanProfileDataModel,
)
